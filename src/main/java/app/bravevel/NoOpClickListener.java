/*
 * Dialog click listener with an empty body, shared through one instance, for buttons whose only
 * effect is the dialog's own dismissal.
 */
package app.bravevel;

import android.content.DialogInterface;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
