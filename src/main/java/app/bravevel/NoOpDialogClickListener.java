/*
 * One shared dialog button listener whose click only reads RenameOutputFileDialog.INITIAL_INDEX
 * into a local and takes no other action.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialIndex = RenameOutputFileDialog.INITIAL_INDEX;
    }
}
