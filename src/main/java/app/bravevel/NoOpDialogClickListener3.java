/*
 * Dialog button handler that does nothing on click beyond reading a constant; one shared instance
 * serves every use.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener3 instance;

    static {
        instance = new NoOpDialogClickListener3();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int initialValue = EffectVolumeDialog.INITIAL_VALUE;
    }
}
