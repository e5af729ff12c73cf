/*
 * Provides a dialog button listener whose click does nothing, shared through one static instance,
 * so a caller that must pass a listener gets a button with no extra action.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class SilentDialogListener implements DialogInterface.OnClickListener {
    public static final SilentDialogListener instance = new SilentDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
