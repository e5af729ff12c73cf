/*
 * A stateless dialog button listener shared through INSTANCE. Its click handler only reads
 * UpgradeDialogFragment.INITIAL_INDEX into a local and has no other effect.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class EmptyDialogListener
        implements DialogInterface.OnClickListener {

    public static final EmptyDialogListener INSTANCE;

    @Override
    public final void onClick(DialogInterface v, int which) {
        int n = UpgradeDialogFragment.INITIAL_INDEX;
    }

    public EmptyDialogListener() {
        super();
    }

    static {
        INSTANCE = new EmptyDialogListener();
    }
}
