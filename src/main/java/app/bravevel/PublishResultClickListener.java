/*
 * Handles two publish dialog buttons by passing a fixed result key to the dialog's sendResult.
 * Mode 0 sends the local-file key, and any other mode sends the device key.
 */
package app.bravevel;

import android.view.View;

public final class PublishResultClickListener implements View.OnClickListener {
    public final int mode;
    public final PublishDialog fragment;
    
    public PublishResultClickListener(final PublishDialog fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only mode 0 selects the local-file result; all other values fall to the default.
        switch (mode) {
            case 0: {
                final PublishDialog publishDialog = fragment;
                final int initialValue = PublishDialog.INITIAL_VALUE;
                publishDialog.sendResult("key_result_publish_localfile");
                return;
            }
            default: {
                final PublishDialog publishDialog = fragment;
                final int initialValue = PublishDialog.INITIAL_VALUE;
                publishDialog.sendResult("key_result_publish_device");
                return;
            }
        }
    }
}
