/*
 * Click handler for the login screen. Kind 0 validates the phone number and password from the
 * login view model and then starts a background Parse login whose result goes to a LoginCallback
 * bound to the fragment. Any other kind navigates to the forgot-password step. Every validation
 * failure is reported through the fragment's message dialog, and no login is sent.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.AbstractFormBinding;

import com.garnerex.app.android.bravevel.MemberLoginFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import java.util.regex.Pattern;

public final class LoginActionClickListener implements View.OnClickListener {
    public final MemberLoginFragmentJFY loginFragment;
    public final int kind;

    public LoginActionClickListener(MemberLoginFragmentJFY memberLoginFragmentJFY, int n) {
        this.kind = n;
        this.loginFragment = memberLoginFragmentJFY;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MemberLoginFragmentJFY memberLoginFragmentJFY = this.loginFragment;
                // In this view model, title holds the phone number and summary holds the password.
                String phoneNumber = memberLoginFragmentJFY.getLoginViewModel().title.getValue();
                String password = memberLoginFragmentJFY.getLoginViewModel().summary.getValue();
                if (phoneNumber != null && !"".equals(phoneNumber)) {
                    int length = phoneNumber.length();
                    boolean isValidPhoneNumber;
                    // Lengths over 11 are rejected before compiling the regex. The regex itself
                    // also demands exactly 11 digits, so 13812345678 passes, while 23812345678 and
                    // 1381234567 fail.
                    if (length <= 0 || length > 11) {
                        isValidPhoneNumber = false;
                    } else {
                        // eleven digits starting with 1
                        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
                        isValidPhoneNumber = pattern.matcher(phoneNumber).matches();
                    }
                    if (!isValidPhoneNumber) {
                        String invalidPhoneText = memberLoginFragmentJFY.getString(R.string.msg_member_phonenumberisnotvaild);
                        memberLoginFragmentJFY.showMessageDialog(invalidPhoneText);
                    } else if (password != null && !"".equals(password)) {
                        AbstractFormBinding binding = memberLoginFragmentJFY.binding;
                        // The sign-in button is disabled before the request is sent, and this
                        // listener never re-enables it.
                        binding.signInButton.setEnabled(false);
                        ParseUser.logInInBackground(phoneNumber, password, new LoginCallback(memberLoginFragmentJFY));
                    } else {
                        String blankPasswordText = memberLoginFragmentJFY.getString(R.string.msg_member_passwordisblank);
                        memberLoginFragmentJFY.showMessageDialog(blankPasswordText);
                    }
                } else {
                    // A null or empty phone number gets the same invalid-number message as a
                    // malformed one.
                    String invalidPhoneText = memberLoginFragmentJFY.getString(R.string.msg_member_phonenumberisnotvaild);
                    memberLoginFragmentJFY.showMessageDialog(invalidPhoneText);
                }
                return;
            }
            default: {
                MemberLoginFragmentJFY memberLoginFragmentJFY = this.loginFragment;
                // Navigation goes through the NavController that hosts the login fragment, using
                // the signin-to-forgotpassword action.
                NavController navController = NavHostFragment.findNavController(memberLoginFragmentJFY);
                navController.navigate(R.id.action_navigation_member_signin_jfy_to_navigation_member_forgotpassword_jfy_step1,
                        null, null);
                return;
            }
        }
    }
}
