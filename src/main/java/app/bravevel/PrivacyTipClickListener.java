/*
 * Handles two buttons on the privacy tip activity. Action 0 shows the terms of service through
 * showDocument. Any other value records in shared preferences that the user agreed, then opens
 * MainActivity.
 */
package app.bravevel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.garnerex.app.android.bravevel.MainActivity;
import com.garnerex.app.android.bravevel.PrivacyTipJFYActivity;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTipClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final PrivacyTipJFYActivity activity;

    public PrivacyTipClickListener(PrivacyTipJFYActivity privacyTipJFYActivity, int action) {
        this.action = action;
        this.activity = privacyTipJFYActivity;
    }

    public void onClick(View p0) {
        switch (action) {
            case 0: {
                PrivacyTipJFYActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.title_terms_of_services);
                Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.title_terms_of_services)");
                String document = activity.getString(R.string.app_terms_of_services_jfy);
                Intrinsics.checkNotNullExpressionValue(document, "this.getString(R.string.app_terms_of_services_jfy)");
                activity.showDocument(title, document);
                break;
            }
            default: {
                PrivacyTipJFYActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mode 0 is Context.MODE_PRIVATE. The preference file name and the
                // is_agree_privacy_policy key must match wherever the agreement flag is read back,
                // or the saved agreement will not be found.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("gt_preference_name_audio_editor", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                // commit writes synchronously, so the flag is already stored when MainActivity is
                // started on the next line.
                sharedPreferences.edit().putBoolean("is_agree_privacy_policy", true).commit();
                Intent intent = new Intent(activity, MainActivity.class);
                // Unlike the close action in PrivacyPolicyClickListener, this path does not call
                // finish on the activity.
                activity.startActivity(intent);
            }
        }
    }
}
