/*
 * Handles two navigation buttons on the member login screen, chosen by mode. Mode 0 leaves the
 * login flow by popping the back stack through the member main destination. Any other mode moves
 * on to the sign-up screen.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberLoginFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class MemberLoginNavListener implements View.OnClickListener {
    /**
     * 0 pops back out of the member screens; any other value opens sign-up.
     */
    public final int mode;
    public final MemberLoginFragment fragment;

    @Override
    public void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                MemberLoginFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // With inclusive true, navigation_member_main is removed as well, so the screen
                // below it shows. If that destination isn't on the stack, popBackStack returns
                // false and nothing changes.
                controller.popBackStack(R.id.navigation_member_main, true);
                break;
            }
            default: {
                final MemberLoginFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // Uses the sign-in-to-sign-up action, so this works only while the current
                // destination is the sign-in screen.
                controller.navigate(R.id.action_navigation_member_signin_to_navigation_member_signup, null, null);
                break;
            }
        }
    }

    public MemberLoginNavListener(final MemberLoginFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
