/*
 * Handles three buttons on the member-info screen, chosen by the code given at construction. Code
 * 0 leaves the member area, code 1 opens the store, and any other code starts a logout whose
 * result LogoutHandler receives.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.AbstractLicenseBinding;

import com.garnerex.app.android.bravevel.MemberInfoFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoClickListener implements View.OnClickListener {
    public final MemberInfoFragment fragment;
    public final int action;

    public MemberInfoClickListener(MemberInfoFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                int _tagValue = MemberInfoFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Pops the back stack up to the member main destination and removes that
                // destination too, because inclusive is true. If it is not on the stack, nothing
                // is popped.
                navController.popBackStack(R.id.navigation_member_main, true);
                break;
            }
            case 1:{
                int _tagValue = MemberInfoFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Navigates straight to the store destination by id, with no arguments and no
                // options.
                navController.navigate(R.id.navigation_store, null, null);
                break;
            }
            default: {
                int _tagValue = MemberInfoFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AbstractLicenseBinding logoutbinding = fragment._binding;
                if (logoutbinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Disables the logout button before the background logout, so it cannot be tapped
                // twice. LogoutHandler.done re-enables it on both failure and success.
                logoutbinding.logoutButton.setEnabled(false);
                ParseUser.logOutInBackground(new LogoutHandler(fragment, 1));
                break;
            }
        }
    }
}
