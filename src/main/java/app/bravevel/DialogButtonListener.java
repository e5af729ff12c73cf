/*
 * Dialog click listener with two shared instances that differ only in kind. onClick does nothing
 * for either kind, so the press just dismisses the dialog as usual.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * These shared instances can be reused by any number of dialogs because the listener holds no
     * per-dialog state.
     */
    public static final DialogButtonListener FOR_HIGH_PASS_FILTER = new DialogButtonListener(0);
    public static final DialogButtonListener FOR_TIME_SET = new DialogButtonListener(1);
    public final int kind;

    public DialogButtonListener(int n) {
        this.kind = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // the button only lets the dialog close
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
