/*
 * Handles two buttons on the privacy tip activity. Action 0 opens the privacy policy text through
 * the activity's showDocument, and any other value closes the activity.
 */
package app.bravevel;

import android.app.Activity;
import android.view.View;

import com.garnerex.app.android.bravevel.PrivacyTipJFYActivity;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final PrivacyTipJFYActivity activity;

    public PrivacyPolicyClickListener(PrivacyTipJFYActivity privacyTipJFYActivity, int action) {
        this.action = action;
        this.activity = privacyTipJFYActivity;
    }

    public void onClick(View p0) {
        switch (action) {
            // Both the title and the body are read from string resources and passed to
            // showDocument, which does the display.
            case 0: {
                PrivacyTipJFYActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.title_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.title_privacy_policy)");
                String document = activity.getString(R.string.app_privacy_policy_jfy);
                Intrinsics.checkNotNullExpressionValue(document, "this.getString(R.string.app_privacy_policy_jfy)");
                activity.showDocument(title, document);
                return;
            }
            // finish only closes this activity; unlike the agree action in
            // PrivacyTipClickListener, this path saves no agreement flag.
            default: {
                Activity activity2 = activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
            }
        }
    }

}
