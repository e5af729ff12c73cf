/*
 * Dialog button listener with two shared preset instances, chosen by mode. Neither mode changes
 * any state, so one instance can be attached to any number of dialog buttons whose only effect is
 * closing the dialog.
 */
package app.bravevel;

import android.content.DialogInterface;

import com.garnerex.app.android.bravevel.RecorderFragment;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for modes 0 and 1; they hold nothing but the fixed mode, so reusing them
     * across dialogs carries no state between them.
     */
    public static final CloseDialogListener ZERO_INSTANCE = new CloseDialogListener(0);
    public static final CloseDialogListener ONE_INSTANCE = new CloseDialogListener(1);

    /**
     * Selects the switch branch in onClick; 0 takes the first case and every other value falls to
     * default.
     */
    public final int mode;

    // No action beyond the dialog's own dismissal.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                final int defaultIndex = EqualizerDialogFragment.defaultIndex;
                break;
            }
            default: {
                break;
            }
        }
    }

    public CloseDialogListener(int mode) {
        this.mode = mode;
    }
}
