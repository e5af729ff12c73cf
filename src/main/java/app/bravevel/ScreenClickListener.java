/*
 * Routes clicks for many screens through one listener. Each constructor stores the screen object
 * and a fixed type code from 0 to 17, and onClick switches on that code, casts target back to the
 * matching class and runs that screen's action. Most actions are navigation (navigate up, navigate
 * to a fixed destination, or finish the activity) or a reload call on a catalog or list fragment.
 * Three branches validate form input from the screen's view model and show a dialog on the first
 * failed check. When the input passes, they disable the submit button and start a Parse background
 * request, handing the reply to a callback object. The import dialog branch posts a fragment
 * result and then dismisses itself.
 */
package app.bravevel;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.AboutFragment;
import com.garnerex.app.android.bravevel.MemberForgotPasswordFragment;
import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep2;
import com.garnerex.app.android.bravevel.MemberSignUpFragment;
import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep1;
import com.garnerex.app.android.bravevel.MembershipAgreementFragmentJFY;
import com.garnerex.app.android.bravevel.PrivacyPolicyFragment;
import com.garnerex.app.android.bravevel.SettingsFragment;
import com.garnerex.app.android.bravevel.SoundEffectCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectSubCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectsFragment;
import com.garnerex.app.android.bravevel.SoundTrackCatalogFragment;
import com.garnerex.app.android.bravevel.SoundTracksFragment;
import com.garnerex.app.android.bravevel.StoreMainFragment;
import com.garnerex.app.android.bravevel.StoreMainFragmentJFY;
import com.garnerex.app.android.bravevel.TermsOfServicesFragment;
import com.garnerex.app.android.bravevel.TextActivity;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.binding.BaseForgotPasswordBinding;
import app.binding.LoginFormBinding;
import app.binding.PairButtonBaseBinding;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenClickListener implements View.OnClickListener {
    // Selects which screen's action onClick performs.
    public final int type;
    /**
     * Declared as Object so one field can hold any of the eighteen target classes. onClick relies
     * on type having been set by the constructor for that same class; otherwise its cast throws
     * ClassCastException.
     */
    public final Object target;

    @Override public final void onClick(View view) {
        switch (type) {
            // Branches 0, 6, 7, 8 and 16 pop the back stack with navigateUp, while 4, 14 and 15
            // push a fixed destination.
            case 0:
                 AboutFragment aboutFragment = (AboutFragment) target;
                 Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                 // NavHostFragment.findNavController looks up the controller through the
                 // fragment's hosts and throws IllegalStateException if the fragment is not inside
                 // a NavHost.
                 NavController aboutNavController = NavHostFragment.findNavController(aboutFragment);
                 Intrinsics.checkExpressionValueIsNotNull(aboutNavController, "NavHostFragment.findNavController(this)");
                 aboutNavController.navigateUp();
                return;
            case 1:
                 ImportDialogFragment importDialogFragment = (ImportDialogFragment) target;
                 int importInitialValue = ImportDialogFragment.INITIAL_VALUE;
                 Intrinsics.checkNotNullParameter(importDialogFragment, "this$0");
                 Bundle bundle = new Bundle();
                 // The result bundle carries "key_result_import_newrecord" under
                 // "request_key_dialog_result_import", and only after that is the dialog closed
                 // with dismiss().
                 bundle.putString("bundle_value", "key_result_import_newrecord");
                 FragmentKt.setFragmentResult(importDialogFragment, "request_key_dialog_result_import", bundle);
                 importDialogFragment.dismiss();
                return;
            case 2:
                 MemberForgotPasswordFragment memberForgotPasswordFragment = (MemberForgotPasswordFragment) target;
                 int forgotPasswordZero = MemberForgotPasswordFragment.ZERO;
                 Intrinsics.checkNotNullParameter(memberForgotPasswordFragment, "this$0");
                 // The email is read from the view model's status live data. A null value and an
                 // empty string get the same invalid-email message as a malformed address.
                 String email = memberForgotPasswordFragment.getViewModel().status.getValue();
                 if (email == null || Intrinsics.areEqual(email, "")) {
                     String message = memberForgotPasswordFragment.getString(R.string.msg_member_emailisnotvaild);
                     Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_emailisnotvaild)");
                     memberForgotPasswordFragment.showErrorDialog(message);
                     return;
                 } else if (!Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(email).matches()) {
                     String message = memberForgotPasswordFragment.getString(R.string.msg_member_emailisnotvaild);
                     Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_emailisnotvaild)");
                     memberForgotPasswordFragment.showErrorDialog(message);
                     return;
                 } else {
                     BaseForgotPasswordBinding baseForgotPasswordBinding = memberForgotPasswordFragment._binding;
                     if (baseForgotPasswordBinding != null) {
                         // While the button stays disabled, further taps cannot start a second
                         // reset request.
                         baseForgotPasswordBinding.buttonForgotPassword.setEnabled(false);
                         // The request runs in the background, and its outcome goes to a
                         // CallbackDispatcher built with this fragment.
                         ParseUser.requestPasswordResetInBackground(email, new CallbackDispatcher(memberForgotPasswordFragment));
                         return;
                     } else {
                         // A null binding throws as an uninitialized property instead of skipping
                         // the request.
                         Intrinsics.throwUninitializedPropertyAccessException("_binding");
                         throw null;
                     }
                 }
            case 3:
                 MemberForgotPasswordFragmentJFYStep2 memberForgotPasswordFragmentJFYStep2 = (MemberForgotPasswordFragmentJFYStep2) target;
                 int forgotPasswordStep2Zero = MemberForgotPasswordFragmentJFYStep2.ZERO;
                 Intrinsics.checkNotNullParameter(memberForgotPasswordFragmentJFYStep2, "this$0");
                 // The title live data holds the phone number on this screen. Checks run in a
                 // fixed order (phone, password present, password equals confirmation, code
                 // present), and only the first failure is shown.
                 String phoneNumber = memberForgotPasswordFragmentJFYStep2.getViewModel().title.getValue();
                 String password = memberForgotPasswordFragmentJFYStep2.getViewModel().password.getValue();
                 String confirmPassword = memberForgotPasswordFragmentJFYStep2.getViewModel().confirmPassword.getValue();
                 String validateCode = memberForgotPasswordFragmentJFYStep2.getViewModel().validateCode.getValue();
                 if (phoneNumber != null && !Intrinsics.areEqual(phoneNumber, "")) {
                     boolean phoneNumberValid = false;
                     // The length bound of 1 to 11 is checked before the regex. "^1[0-9]{10}$"
                     // then accepts exactly 11 digits starting with 1: "13912345678" passes, while
                     // "1391234567" (10 digits) and "23912345678" (leading 2) fail.
                     if (phoneNumber.length() > 0 && phoneNumber.length() <= 11) {
                         phoneNumberValid = Pattern.compile("^1[0-9]{10}$").matcher(phoneNumber).matches();
                     }
                     if (!phoneNumberValid) {
                         String message = memberForgotPasswordFragmentJFYStep2.getString(R.string.msg_member_phonenumberisnotvaild);
                         Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                         memberForgotPasswordFragmentJFYStep2.showErrorDialog(message);
                         return;
                     } else if (password == null || Intrinsics.areEqual(password, "")) {
                         String message = memberForgotPasswordFragmentJFYStep2.getString(R.string.msg_member_passwordisblank);
                         Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_passwordisblank)");
                         memberForgotPasswordFragmentJFYStep2.showErrorDialog(message);
                         return;
                     } else if (!Intrinsics.areEqual(password, confirmPassword)) {
                         String message = memberForgotPasswordFragmentJFYStep2.getString(R.string.msg_member_passworddonotmatchconfirmpassword);
                         Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…onotmatchconfirmpassword)");
                         memberForgotPasswordFragmentJFYStep2.showErrorDialog(message);
                         return;
                     } else if (validateCode == null || Intrinsics.areEqual(validateCode, "")) {
                         String message = memberForgotPasswordFragmentJFYStep2.getString(R.string.msg_member_validatecodeisblank);
                         Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…mber_validatecodeisblank)");
                         memberForgotPasswordFragmentJFYStep2.showErrorDialog(message);
                         return;
                     } else {
                         LoginFormBinding loginFormBinding = memberForgotPasswordFragmentJFYStep2._binding;
                         if (loginFormBinding != null) {
                             // Disabled before the cloud call, as in the other form branches.
                             loginFormBinding.forgotPasswordButton.setEnabled(false);
                             ForgotPasswordStep2Callback forgotPasswordStep2Callback = new ForgotPasswordStep2Callback(memberForgotPasswordFragmentJFYStep2);
                             // Parameters for the "reset_password" cloud function are the phone
                             // number, the code entered and the new password. confirmPassword is
                             // used only for the local check above.
                             HashMap params = new HashMap();
                             params.put("phone_number", phoneNumber);
                             params.put("validate_code", validateCode);
                             params.put("new_password", password);
                             // The reply passes through FunctionResultCallback with code 2, which
                             // wraps the step-2 callback. The sign-up branch uses the same wrapper
                             // with code 1.
                             ParseCloud.callFunctionInBackground("reset_password", params, new FunctionResultCallback(forgotPasswordStep2Callback, 2));
                             return;
                         }
                         Intrinsics.throwUninitializedPropertyAccessException("_binding");
                         throw null;
                     }
                 } else {
                     // A null or empty phone number ends here and gets the same message as a
                     // malformed one.
                     String message = memberForgotPasswordFragmentJFYStep2.getString(R.string.msg_member_phonenumberisnotvaild);
                     Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                     memberForgotPasswordFragmentJFYStep2.showErrorDialog(message);
                     return;
                 }
            case 4:
                 MemberSignUpFragment memberSignUpFragment = (MemberSignUpFragment) target;
                 int signUpInitialState = MemberSignUpFragment.INITIAL_STATE;
                 Intrinsics.checkNotNullParameter(memberSignUpFragment, "this$0");
                 NavController signUpNavController = NavHostFragment.findNavController(memberSignUpFragment);
                 Intrinsics.checkExpressionValueIsNotNull(signUpNavController, "NavHostFragment.findNavController(this)");
                 // Pushes the membership agreement destination with no arguments or navigation
                 // options.
                 signUpNavController.navigate(R.id.action_navigation_member_signup_to_navigation_membership_agreement, null, null);
                return;
            case 5:
                 MemberSignUpFragmentJFYStep1 memberSignUpFragmentJFYStep1 = (MemberSignUpFragmentJFYStep1) target;
                 int signUpStep1InitialState = MemberSignUpFragmentJFYStep1.INITIAL_STATE;
                 Intrinsics.checkNotNullParameter(memberSignUpFragmentJFYStep1, "this$0");
                 // The phone number is read from nameInput. Unlike the reset screens, failures
                 // here go through showMessageDialog instead of showErrorDialog.
                 String signUpPhoneNumber = memberSignUpFragmentJFYStep1.getViewModel().nameInput.getValue();
                 if (signUpPhoneNumber == null || Intrinsics.areEqual(signUpPhoneNumber, "")) {
                     String message = memberSignUpFragmentJFYStep1.getString(R.string.msg_member_phonenumberisnotvaild);
                     Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                     memberSignUpFragmentJFYStep1.showMessageDialog(message);
                     return;
                 } else if (!(signUpPhoneNumber.length() <= 0 || signUpPhoneNumber.length() > 11 ? false : Pattern.compile("^1[0-9]{10}$").matcher(signUpPhoneNumber).matches())) {
                     String message = memberSignUpFragmentJFYStep1.getString(R.string.msg_member_phonenumberisnotvaild);
                     Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                     memberSignUpFragmentJFYStep1.showMessageDialog(message);
                     return;
                 } else {
                     PairButtonBaseBinding pairButtonBaseBinding = memberSignUpFragmentJFYStep1._binding;
                     if (pairButtonBaseBinding != null) {
                         // Disabled before the request, so another tap cannot send a second code
                         // request while it stays disabled.
                         pairButtonBaseBinding.primaryButton.setEnabled(false);
                         MemberSignUpErrorHandler memberSignUpErrorHandler = new MemberSignUpErrorHandler(memberSignUpFragmentJFYStep1);
                         HashMap params = new HashMap();
                         params.put("phone_number", signUpPhoneNumber);
                         // Only the phone number is sent, to
                         // "send_phone_validate_code_register_new_user". The reply reaches
                         // MemberSignUpErrorHandler through FunctionResultCallback with code 1.
                         ParseCloud.callFunctionInBackground("send_phone_validate_code_register_new_user", params, new FunctionResultCallback(memberSignUpErrorHandler, 1));
                         return;
                     }
                     Intrinsics.throwUninitializedPropertyAccessException("_binding");
                     throw null;
                 }
            case 6:
                 MembershipAgreementFragmentJFY membershipAgreementFragmentJFY = (MembershipAgreementFragmentJFY) target;
                 int agreementInitialState = MembershipAgreementFragmentJFY.INITIAL_STATE;
                 Intrinsics.checkNotNullParameter(membershipAgreementFragmentJFY, "this$0");
                 NavController agreementNavController = NavHostFragment.findNavController(membershipAgreementFragmentJFY);
                 Intrinsics.checkExpressionValueIsNotNull(agreementNavController, "NavHostFragment.findNavController(this)");
                 agreementNavController.navigateUp();
                return;
            case 7:
                 PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) target;
                 Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                 NavController privacyNavController = NavHostFragment.findNavController(privacyPolicyFragment);
                 Intrinsics.checkExpressionValueIsNotNull(privacyNavController, "NavHostFragment.findNavController(this)");
                 privacyNavController.navigateUp();
                return;
            case 8:
                 SettingsFragment settingsFragment = (SettingsFragment) target;
                 Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                 NavController settingsNavController = NavHostFragment.findNavController(settingsFragment);
                 Intrinsics.checkExpressionValueIsNotNull(settingsNavController, "NavHostFragment.findNavController(this)");
                 settingsNavController.navigateUp();
                return;
            case 9:
                 SoundEffectCatalogFragment soundEffectCatalogFragment = (SoundEffectCatalogFragment) target;
                 Intrinsics.checkNotNullParameter(soundEffectCatalogFragment, "this$0");
                 // Cases 9 to 13 each call the matching sound catalog or list fragment's load
                 // method with no arguments; nothing else changes on the tap.
                 soundEffectCatalogFragment.loadCatalog();
                return;
            case 10:
                 SoundEffectSubCatalogFragment soundEffectSubCatalogFragment = (SoundEffectSubCatalogFragment) target;
                 Intrinsics.checkNotNullParameter(soundEffectSubCatalogFragment, "this$0");
                 soundEffectSubCatalogFragment.loadSubCatalogs();
                return;
            case 11:
                 SoundEffectsFragment soundEffectsFragment = (SoundEffectsFragment) target;
                 Intrinsics.checkNotNullParameter(soundEffectsFragment, "this$0");
                 soundEffectsFragment.loadSoundEffects();
                return;
            case 12:
                 SoundTrackCatalogFragment soundTrackCatalogFragment = (SoundTrackCatalogFragment) target;
                 Intrinsics.checkNotNullParameter(soundTrackCatalogFragment, "this$0");
                 soundTrackCatalogFragment.loadSoundTrackCatalogs();
                return;
            case 13:
                 SoundTracksFragment soundTracksFragment = (SoundTracksFragment) target;
                 Intrinsics.checkNotNullParameter(soundTracksFragment, "this$0");
                 soundTracksFragment.loadSoundTracks();
                return;
            case 14:
                 StoreMainFragment storeMainFragment = (StoreMainFragment) target;
                 Intrinsics.checkNotNullParameter(storeMainFragment, "this$0");
                 NavController storeNavController = NavHostFragment.findNavController(storeMainFragment);
                 Intrinsics.checkExpressionValueIsNotNull(storeNavController, "NavHostFragment.findNavController(this)");
                 // Cases 14 and 15 each push their own order destination, using two distinct
                 // action ids.
                 storeNavController.navigate(R.id.action_navigation_store_to_navigation_store_order, null, null);
                return;
            case 15:
                 StoreMainFragmentJFY storeMainFragmentJFY = (StoreMainFragmentJFY) target;
                 Intrinsics.checkNotNullParameter(storeMainFragmentJFY, "this$0");
                 NavController storeJfyNavController = NavHostFragment.findNavController(storeMainFragmentJFY);
                 Intrinsics.checkExpressionValueIsNotNull(storeJfyNavController, "NavHostFragment.findNavController(this)");
                 storeJfyNavController.navigate(R.id.action_navigation_store_jfy_to_navigation_store_order_jfy, null, null);
                return;
            case 16:
                 TermsOfServicesFragment termsOfServicesFragment = (TermsOfServicesFragment) target;
                 int termsRequestCode = TermsOfServicesFragment.REQUEST_CODE;
                 Intrinsics.checkNotNullParameter(termsOfServicesFragment, "this$0");
                 NavController termsNavController = NavHostFragment.findNavController(termsOfServicesFragment);
                 Intrinsics.checkExpressionValueIsNotNull(termsNavController, "NavHostFragment.findNavController(this)");
                 termsNavController.navigateUp();
                return;
            default:
                 // Type 17 is the only code without its own case, so it falls to default and
                 // finishes the text activity instead of navigating.
                 TextActivity textActivity = (TextActivity) target;
                 int textInitTrigger = TextActivity.INIT_TRIGGER;
                 Intrinsics.checkNotNullParameter(textActivity, "this$0");
                 textActivity.finish();
                return;
        }
    }

    /**
     * Each constructor pairs one target class with its fixed type code, and that code alone picks
     * the branch and the cast in onClick.
     */
    public ScreenClickListener(AboutFragment target) {
        type = 0;
        this.target = target;
    }

    public ScreenClickListener(MemberForgotPasswordFragment target) {
        type = 2;
        this.target = target;
    }

    public ScreenClickListener(MemberForgotPasswordFragmentJFYStep2 target) {
        type = 3;
        this.target = target;
    }

    public ScreenClickListener(MemberSignUpFragment target) {
        type = 4;
        this.target = target;
    }

    public ScreenClickListener(MemberSignUpFragmentJFYStep1 target) {
        type = 5;
        this.target = target;
    }

    public ScreenClickListener(MembershipAgreementFragmentJFY target) {
        type = 6;
        this.target = target;
    }

    public ScreenClickListener(PrivacyPolicyFragment target) {
        type = 7;
        this.target = target;
    }

    public ScreenClickListener(SettingsFragment target) {
        type = 8;
        this.target = target;
    }

    public ScreenClickListener(SoundEffectCatalogFragment target) {
        type = 9;
        this.target = target;
    }

    public ScreenClickListener(SoundEffectSubCatalogFragment target) {
        type = 10;
        this.target = target;
    }

    public ScreenClickListener(SoundEffectsFragment target) {
        type = 11;
        this.target = target;
    }

    public ScreenClickListener(SoundTrackCatalogFragment target) {
        type = 12;
        this.target = target;
    }

    public ScreenClickListener(SoundTracksFragment target) {
        type = 13;
        this.target = target;
    }

    public ScreenClickListener(StoreMainFragment target) {
        type = 14;
        this.target = target;
    }

    public ScreenClickListener(StoreMainFragmentJFY target) {
        type = 15;
        this.target = target;
    }

    public ScreenClickListener(TermsOfServicesFragment target) {
        type = 16;
        this.target = target;
    }

    public ScreenClickListener(TextActivity target) {
        type = 17;
        this.target = target;
    }

    /**
     * Code 1 belongs to the import dialog. This constructor comes last, but its code follows the
     * switch order.
     */
    public ScreenClickListener(ImportDialogFragment target) {
        type = 1;
        this.target = target;
    }
}
