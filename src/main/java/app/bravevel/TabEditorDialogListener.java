/*
 * Provides a dialog button listener that does nothing, kept as a single static instance, so any
 * button given it does no work of its own when clicked.
 */
package app.bravevel;

import android.content.DialogInterface;

import com.garnerex.app.android.bravevel.TabEditorFragment;

public final class TabEditorDialogListener implements DialogInterface.OnClickListener {
    public static final TabEditorDialogListener instance = new TabEditorDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
