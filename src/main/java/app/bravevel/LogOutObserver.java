/*
 * Serves a member info fragment in two roles. As an Observer, it turns a Unix time in seconds into
 * a date-time and shows it as the licence expiry text. As a Parse LogOutCallback, it re-enables
 * the logout button and shows an alert. On failure the alert shows the Parse error text, with an
 * OK button that gets an empty action. On success it shows the logout message, with an OK button
 * that gets a navigator built on the fragment.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.binding.LicenseInfoBinding;
import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.LogOutCallback;
import com.parse.ParseException;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LogOutObserver implements Observer, LogOutCallback {
    public final MemberInfoFragmentJFY fragment;

    public LogOutObserver(MemberInfoFragmentJFY fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        MemberInfoFragmentJFY memberFragment = this.fragment;
        // The value is in seconds; multiplying by 1000 below gives the milliseconds Date expects,
        // so 90 becomes 90000. A null value fails the not-null check before any formatting.
        Long newValue = (Long) obj;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(newValue, "new_value");
        long longValue = newValue.longValue();
        String format = DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", new Date(longValue * 1000), "df.format(date)");
        LicenseInfoBinding licenseInfoBinding = memberFragment.binding;
        // With no binding, the call throws UninitializedPropertyAccessException naming _binding
        // instead of writing the text.
        if (licenseInfoBinding != null) {
            licenseInfoBinding.expirationTimeText.setText(format);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    /**
     * Parse calls this when logout finishes, passing null on success and the error otherwise.
     */
    @Override
    public void done(ParseException th) {
        ParseException parseException = (ParseException) th;
        MemberInfoFragmentJFY memberFragment = this.fragment;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        LicenseInfoBinding licenseInfoBinding = memberFragment.binding;
        if (licenseInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        // Re-enables the logout button whatever the logout outcome.
        licenseInfoBinding.logoutButton.setEnabled(true);
        // requireContext throws if the fragment is no longer attached when Parse answers, after
        // the button has already been re-enabled.
        Context context = memberFragment.requireContext();
        if (parseException != null) {
            String localizedMessage = parseException.getLocalizedMessage();
            // The message must be non-null; a ParseException without one makes this check throw
            // before any alert is shown.
            Intrinsics.checkNotNullExpressionValue(localizedMessage, "error_parse.localizedMessage");
            String appName = AppNameProvider.Companion.getAppName(context);
            EmptyAction emptyAction = EmptyAction.INSTANCE;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appName, "strTitle");
            Intrinsics.checkNotNullParameter(localizedMessage, "strMessage");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(appName);
            builder.setMessage(localizedMessage);
            builder.setPositiveButton(R.string.button_ok, new DialogResultListener(emptyAction));
            builder.create().show();
            return;
        }
        String appName = AppNameProvider.Companion.getAppName(context);
        String message = memberFragment.getString(R.string.msg_memberlogout_success);
        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.msg_memberlogout_success)");
        MemberMainNavigator memberMainNavigator = new MemberMainNavigator(memberFragment);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appName, "strTitle");
        Intrinsics.checkNotNullParameter(message, "strMessage");
        AlertDialog.Builder builder = AlertDialogFactory.create(context, appName, message);
        builder.setPositiveButton(R.string.button_ok, new DialogResultListener(memberMainNavigator));
        builder.create().show();
    }
}
