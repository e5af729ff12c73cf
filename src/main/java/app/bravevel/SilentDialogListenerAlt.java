/*
 * Provides a second dialog button listener that does nothing, with its own static instance, so a
 * click on any button it is attached to runs no code.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class SilentDialogListenerAlt implements DialogInterface.OnClickListener {
    public static final SilentDialogListenerAlt instance = new SilentDialogListenerAlt();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
