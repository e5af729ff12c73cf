/*
 * A single shared click listener whose onClick does nothing, for dialog buttons that need no
 * action beyond the dialog's own handling.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
