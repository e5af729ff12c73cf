/*
 * Handles two more publish dialog buttons by passing a fixed result key to sendResult. Mode 0
 * reports the social-network choice, and any other mode reports the local-file selection choice.
 */
package app.bravevel;

import android.view.View;

public final class PublishSourceClickListener implements View.OnClickListener {
    public final int mode;
    public final PublishDialog fragment;
    
    public PublishSourceClickListener(final PublishDialog fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only mode 0 gives the social-network key; all other values fall to the default.
        switch (mode) {
            case 0: {
                final PublishDialog publishDialog = fragment;
                final int initialValue = PublishDialog.INITIAL_VALUE;
                publishDialog.sendResult("key_result_publish_social_network");
                return;
            }
            default: {
                final PublishDialog publishDialog = fragment;
                final int initialValue = PublishDialog.INITIAL_VALUE;
                publishDialog.sendResult("key_result_publish_selectionlocalfile");
                return;
            }
        }
    }
}
