/*
 * Handles two buttons of MemberInfoFragmentJFY, selected by the int given to the constructor.
 * Action 0 navigates to the navigation_store_jfy destination with no arguments or navigation
 * options. Any other action disables the logout button and starts an asynchronous Parse logout.
 * Its completion goes to a LogOutObserver built for the same fragment.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import app.binding.LicenseInfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoActionListener implements View.OnClickListener {
    public final int action;
    public final MemberInfoFragmentJFY fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MemberInfoFragmentJFY memberInfoFragmentJFY = this.fragment;
                Intrinsics.checkNotNullParameter(memberInfoFragmentJFY, "this$0");
                NavController controller = NavHostFragment.findNavController(memberInfoFragmentJFY);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.navigation_store_jfy, null, null);
                return;
            }
            default: {
                MemberInfoFragmentJFY memberInfoFragmentJFY = this.fragment;
                Intrinsics.checkNotNullParameter(memberInfoFragmentJFY, "this$0");
                LicenseInfoBinding licenseInfoBinding = memberInfoFragmentJFY.binding;
                // The binding is read at click time and the access throws
                // UninitializedPropertyAccessException if it is null, so this click must arrive
                // while the fragment's view binding is set.
                if (licenseInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Disabling the button before logOutInBackground is called keeps further taps from
                // starting a second logout while the first is still pending.
                licenseInfoBinding.logoutButton.setEnabled(false);
                ParseUser.logOutInBackground(new LogOutObserver(memberInfoFragmentJFY, 1));
                return;
            }
        }
    }

    public MemberInfoActionListener(MemberInfoFragmentJFY memberInfoFragmentJFY, int i) {
        this.action = i;
        this.fragment = memberInfoFragmentJFY;
    }
}
