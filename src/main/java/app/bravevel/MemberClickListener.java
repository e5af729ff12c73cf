/*
 * Handles two member screen clicks picked by kind. Kind 0 pops the back stack through the member
 * main destination. Any other kind asks for the latest licence: it disables the refresh image,
 * then either reports a Permission denied error straight to LicenseCheckCallback or calls the
 * get_last_license cloud function with a product identifier and a platform code.
 */
package app.bravevel;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.LicenseInfoBinding;
import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MemberClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberInfoFragmentJFY fragment;

    public MemberClickListener(MemberInfoFragmentJFY fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            MemberInfoFragmentJFY memberFragment = this.fragment;
            Intrinsics.checkNotNullParameter(memberFragment, "this$0");
            LicenseInfoBinding licenseInfoBinding = memberFragment.binding;
            if (licenseInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // The image stays disabled when this method returns; nothing in this class turns it
            // back on.
            licenseInfoBinding.refreshImage.setEnabled(false);
            Context context = memberFragment.requireContext();
            LicenseCheckCallback licenseCallback = new LicenseCheckCallback(new BindingCompletionCallback(memberFragment), context);
            ParseUser currentUser = ParseUser.getCurrentUser();
            // An anonymous Parse user counts as signed out and gets the same Permission denied
            // error as no user at all, with no network call.
            if (currentUser == null || ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser())) {
                licenseCallback.invoke(null, new Error("Permission denied."));
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("product_identifier", "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly");
            hashMap.put("platform", "3");
            // The background call's answer goes to ParseFunctionCallback, which wraps
            // licenseCallback.
            ParseCloud.callFunctionInBackground("get_last_license", hashMap, new ParseFunctionCallback(licenseCallback, 1));
            return;
        }
        MemberInfoFragmentJFY memberFragment = this.fragment;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        NavController controller = NavHostFragment.findNavController(memberFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // With inclusive set to true, the member main destination itself is popped too, leaving
        // the screen below it.
        controller.popBackStack(R.id.navigation_member_main_jfy, true);
    }
}
