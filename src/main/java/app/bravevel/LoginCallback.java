/*
 * Receives the result of a background login for the login fragment it holds. It first re-enables
 * the sign-in button. It then shows either the error's localized message or a success dialog
 * titled with the app name. That dialog's OK button runs a LoginNavigateToMainAction through a
 * DialogResultListener.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.Context;

import com.garnerex.app.android.bravevel.MemberLoginFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.binding.AbstractFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements LogInCallback {
    public final MemberLoginFragmentJFY fragment;

    public LoginCallback(MemberLoginFragmentJFY fragment) {
        this.fragment = fragment;
    }

    public final void done(ParseUser parseObject, ParseException parseException) {
        final ParseUser parseUser = (ParseUser)parseObject;
        final ParseException parseException1 = (ParseException)parseException;
        MemberLoginFragmentJFY fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AbstractFormBinding formbinding = fragment.binding;
        if (formbinding != null) {
            // Re-enabled before the error check so the user can try again after a failure, and the
            // button is also usable after success.
            formbinding.signInButton.setEnabled(true);
            // Any non-null exception means the login failed; its localized message is shown as is
            // and no navigation happens.
            if (parseException1 != null) {
                String localizedMessage = parseException1.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "error_parse.localizedMessage");
                fragment.showMessageDialog(localizedMessage);
                return;
            }
            String title = AppNameProvider.Companion.getAppName(fragment.requireContext());
            String orderSuccess = fragment.getString(R.string.msg_memberlogin_success);
            Intrinsics.checkNotNullExpressionValue(orderSuccess, "this.getString(R.string.msg_memberlogin_success)");
            // Navigation to the main screen waits until the user presses OK in the success dialog.
            DialogResultListener dialogResultListener = new DialogResultListener(new LoginNavigateToMainAction(fragment));
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "strTitle");
            Intrinsics.checkNotNullParameter(orderSuccess, "strMessage");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(orderSuccess);
            builder.setPositiveButton(R.string.button_ok, dialogResultListener);
            builder.create().show();
            return;
        }
        // A null binding throws here, before any dialog is shown.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }
}
