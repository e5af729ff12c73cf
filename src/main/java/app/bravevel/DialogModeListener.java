/*
 * Dialog button listener with two shared preset instances, chosen by mode. Neither branch changes
 * any state, so either instance can be reused for buttons that only need the dialog to close.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class DialogModeListener implements DialogInterface.OnClickListener {
    public static final DialogModeListener ZERO_INSTANCE = new DialogModeListener(0);
    public static final DialogModeListener ONE_INSTANCE = new DialogModeListener(1);

    /**
     * Picks the switch branch in onClick: 0 takes the first case, and any other value takes
     * default.
     */
    public final int mode;

    // No action beyond the dialog's own dismissal.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                int initialIndex = AdjustPitchDialogFragment.INITIAL_INDEX;
                break;
            }
            default: {
                break;
            }
        }
    }

    public DialogModeListener(int mode) {
        this.mode = mode;
    }
}
