/*
 * Dialog click listener shared through one static instance; onClick changes nothing, only reading
 * a constant into an unused local.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener2 INSTANCE = new NoOpDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialValue = EffectAdjustRateDialog.INITIAL_VALUE;
    }
}
