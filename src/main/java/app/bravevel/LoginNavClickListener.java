/*
 * Navigation click handler for the login screen. Kind 0 pops the back stack up to and including
 * the member-main destination. Any other kind navigates to the first sign-up step.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberLoginFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;

public final class LoginNavClickListener implements View.OnClickListener {
    public final MemberLoginFragmentJFY loginFragment;
    public final int kind;

    public LoginNavClickListener(MemberLoginFragmentJFY memberLoginFragmentJFY, int n) {
        this.kind = n;
        this.loginFragment = memberLoginFragmentJFY;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MemberLoginFragmentJFY memberLoginFragmentJFY = this.loginFragment;
                NavController navController = NavHostFragment.findNavController(memberLoginFragmentJFY);
                // Passing true also removes navigation_member_main_jfy itself, not only the
                // entries above it.
                navController.popBackStack(R.id.navigation_member_main_jfy, true);
                return;
            }
            default: {
                MemberLoginFragmentJFY memberLoginFragmentJFY = this.loginFragment;
                NavController navController = NavHostFragment.findNavController(memberLoginFragmentJFY);
                // Null arguments and null navigation options make the action use its own defaults.
                navController.navigate(R.id.action_navigation_member_signin_jfy_to_navigation_member_signup_jfy_step1,
                        null, null);
                return;
            }
        }
    }
}
