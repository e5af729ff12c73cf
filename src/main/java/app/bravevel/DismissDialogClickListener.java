/*
 * Shared, stateless dialog button handler whose click does nothing, for buttons needing no action.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
