/*
 * A dialog button listener whose clicks have no effect: type 0 only reads
 * AdvanceMixDialogFragment.ZERO_INDEX into a local, and every other type returns at once. The
 * static block builds exactly two instances, type 0 in firstInstance and type 1 in secondInstance,
 * so one object per type can be shared.
 */
package app.bravevel;

import android.content.DialogInterface;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;

public final class FileManagerDialogListener implements DialogInterface.OnClickListener {

    public static final FileManagerDialogListener firstInstance;
    public static final FileManagerDialogListener secondInstance;
    public final int type;

    static {
        FileManagerDialogListener dialogListener1 = new FileManagerDialogListener(0);
        FileManagerDialogListener dialogListener2 = new FileManagerDialogListener(1);
        firstInstance = dialogListener1;
        secondInstance = dialogListener2;
    }

    public FileManagerDialogListener(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface p0, int p1) {
        switch (type) {
            case 0: {
                int zeroIndex = AdvanceMixDialogFragment.ZERO_INDEX;
                return;
            }
            default: {
                return;
            }
        }
    }
}
