/*
 * Handles the buttons on the email sign-up screen. The mode chosen at construction picks the
 * action: mode 0 navigates back, and any other mode validates the form held in the fragment's view
 * model and, if it passes, registers a Parse user in the background. Validation stops at the first
 * failing check and shows one message dialog for it, so the checks run in a fixed order:
 * agreement, email, password, confirmation.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberSignUpFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSignUpClickListener implements View.OnClickListener {
    public final int mode;
    public final MemberSignUpFragment fragment;

    public MemberSignUpClickListener(final MemberSignUpFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Only mode 0 goes back; every other value reaches the sign-up branch below.
        switch (mode) {
            default: {
                final MemberSignUpFragment memberSignUpFragment = fragment;
                final int initialState = MemberSignUpFragment.INITIAL_STATE;
                final Boolean agreed = memberSignUpFragment.getViewModel().enabled.getValue();
                final String email = memberSignUpFragment.getViewModel().hintText.getValue();
                final String password = memberSignUpFragment.getViewModel().subtitleText.getValue();
                final String confirmPassword = memberSignUpFragment.getViewModel().titleText.getValue();
                // A null agreement value counts as not agreed, the same as false.
                if (agreed == null || Intrinsics.areEqual(agreed, Boolean.FALSE)) {
                    memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_noagreememberagreement));
                }
                else if (email == null || Intrinsics.areEqual(email, "")) {
                    memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_emailisnotvaild));
                }
                else {
                    if (!Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(email).matches()) {
                        memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_emailisnotvaild));
                        return;
                    }
                    if (password == null || Intrinsics.areEqual(password, "")) {
                        memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_passwordisblank));
                        return;
                    }
                    // Intrinsics.areEqual is null-safe, so a null confirmation against a non-empty
                    // password counts as a mismatch.
                    if (!Intrinsics.areEqual(password, confirmPassword)) {
                        memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_passworddonotmatchconfirmpassword));
                        return;
                    }
                    // The email is used both as the Parse username and as the account email.
                    final ParseUser user = new ParseUser();
                    user.setUsername(email);
                    user.setPassword(password);
                    user.setEmail(email);
                    // The button is disabled before the background call, so a second tap can't
                    // start a second sign-up; ObserverCallback gets the fragment to handle the
                    // result.
                    memberSignUpFragment._binding.signUpButton.setEnabled(false);
                    user.signUpInBackground(new ObserverCallback(memberSignUpFragment));
                }
                return;
            }
            case 0: {
                final MemberSignUpFragment memberSignUpFragment = fragment;
                final int initialState = MemberSignUpFragment.INITIAL_STATE;
                NavHostFragment.findNavController(memberSignUpFragment).navigateUp();
                return;
            }
        }
    }
}
