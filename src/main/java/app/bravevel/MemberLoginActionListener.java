/*
 * Handles the two action buttons on the member login screen, chosen by mode. Mode 0 reads the
 * email and password from the login view model and checks them in order: empty email, email
 * format, then blank password. The first failing check shows a message dialog and stops. When all
 * checks pass, it disables the submit button and starts a background Parse login whose outcome
 * goes to MemberLoginCallback. Any other mode navigates to the forgot-password screen.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberLoginFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import java.util.regex.Pattern;

import app.binding.CredentialsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MemberLoginActionListener implements View.OnClickListener {
    /**
     * 0 runs validation and login; any other value opens the forgot-password screen.
     */
    public final int mode;
    public final MemberLoginFragment fragment;

    @Override
    public void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                final MemberLoginFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                String email = fragment.getLoginViewModel().title.getValue();
                String password = fragment.getLoginViewModel().summary.getValue();
                // A null email and an empty email both get the same "invalid email" message as a
                // badly formed one.
                if (email == null || Intrinsics.areEqual(email, "")) {
                    String message = fragment.getString(R.string.msg_member_emailisnotvaild);
                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.\u2026g_member_emailisnotvaild)");
                    fragment.showMessageDialog(message);
                } else {
                    Pattern pattern;
                    pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");

                    Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                    // matches() tests the whole string, so a leading or trailing space makes an
                    // otherwise good address fail.
                    boolean matches = pattern.matcher(email).matches();
                    if (!matches) {
                        String message = fragment.getString(R.string.msg_member_emailisnotvaild);
                        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.\u2026g_member_emailisnotvaild)");
                        fragment.showMessageDialog(message);
                    } else if (password == null || Intrinsics.areEqual(password, "")) {
                        String message = fragment.getString(R.string.msg_member_passwordisblank);
                        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.\u2026g_member_passwordisblank)");
                        fragment.showMessageDialog(message);
                    } else {
                        CredentialsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                        // Disabled before the request starts, so repeated taps can't send a second
                        // login while the first is pending.
                        binding.thirdButton.setEnabled(false);
                        // Returns at once; the result arrives later in MemberLoginCallback, which
                        // gets the fragment so it can react on screen.
                        ParseUser.logInInBackground(email, password, new MemberLoginCallback(fragment));
                    }
                }
                break;
            }
            default: {
                final MemberLoginFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.action_navigation_member_signin_to_navigation_member_forgotpassword, null, null);
                break;
            }
        }
    }

    public MemberLoginActionListener(final MemberLoginFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
