/*
 * Dialog button handler that does nothing on click beyond reading a constant; one shared instance
 * serves every use.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class NoOpDialogOtherClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogOtherClickListener instance;

    static {
        instance = new NoOpDialogOtherClickListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int initialValue = LowPassFilterDialog.INITIAL_VALUE;
    }
}
