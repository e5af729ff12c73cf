/*
 * Handles the result of a Parse user login started from MemberLoginFragment. It first re-enables
 * the fragment's third button. It then either shows the Parse error's localized message in the
 * fragment's message dialog, or builds an alert titled with the app name and carrying the
 * login-success text. The OK button of that alert runs NavigateToMemberMain for the fragment. The
 * fragment's binding must still be set when Parse calls back, otherwise the callback throws an
 * uninitialized-property exception.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.Context;

import app.binding.CredentialsBinding;
import com.garnerex.app.android.bravevel.MemberLoginFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

public final class MemberLoginCallback implements LogInCallback {

    public final MemberLoginFragment fragment;
    public MemberLoginCallback(MemberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseUser Obj, ParseException th) {

        ParseUser parseUser = (ParseUser) Obj;
        Exception exc = (ParseException) th;
        MemberLoginFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CredentialsBinding credentialsBinding = fragment.binding;
        // A null binding skips every step and ends in the throw at the bottom, so a callback that
        // arrives after the binding is cleared crashes.
        if (credentialsBinding != null) {
            // Re-enabled before the outcome is checked, so the button is usable again after both
            // failure and success.
            credentialsBinding.thirdButton.setEnabled(true);
            // The returned ParseUser is not read. Success is judged only by the absence of an
            // exception.
            if (exc != null) {
                String str = exc.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(str, "error_parse.localizedMessage");
                fragment.showMessageDialog(str);
                return;
            }
            AppNameProvider.Companion appNameProvider = AppNameProvider.Companion;
            String strTitle = appNameProvider.getAppName(fragment.requireContext());
            String strMessage = fragment.getString(R.string.msg_memberlogin_success);
            Intrinsics.checkNotNullExpressionValue(strMessage, "this.getString(R.string.msg_memberlogin_success)");
            Context context = fragment.requireContext();
            // Navigation does not happen here. It waits until the user taps OK in the success
            // dialog.
            NavigateToMemberMain action = new NavigateToMemberMain(fragment);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(strTitle, "strTitle");
            Intrinsics.checkNotNullParameter(strMessage, "strMessage");
            AlertDialog.Builder savedDataStorage = new AlertDialog.Builder(context);
            savedDataStorage.setTitle(strTitle);
            savedDataStorage.setMessage(strMessage);
            savedDataStorage.setPositiveButton(R.string.button_ok, new DialogResultListener(action));
            savedDataStorage.create().show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }
}
