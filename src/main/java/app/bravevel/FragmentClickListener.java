/*
 * Routes clicks from many screens through one listener class. Each constructor stores the screen
 * or activity it serves in target and fixes a numeric action code by the argument's type. onClick
 * switches on that code, casts target back to the matching type and runs that screen's handler.
 * The handlers set a view-model value, post a fragment result and dismiss, open a time dialog,
 * validate a phone number before a background Parse Cloud call, toggle a button, or move the
 * navigation controller up or to another destination.
 */
package app.bravevel;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.AbstractLicenseBinding;
import app.binding.BaseDialogButtonsBinding;
import androidx.fragment.app.FragmentKt;

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragment;
import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep1;
import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep2;
import com.garnerex.app.android.bravevel.MemberInfoFragment;
import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep2;
import com.garnerex.app.android.bravevel.MembershipAgreementFragment;
import com.garnerex.app.android.bravevel.SoundEffectCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectSubCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectsFragment;
import com.garnerex.app.android.bravevel.SoundTrackCatalogFragment;
import com.garnerex.app.android.bravevel.SoundTracksFragment;
import com.garnerex.app.android.bravevel.StoreOrderFragment;
import com.garnerex.app.android.bravevel.TextActivity;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * The screen or activity the click acts on. Its runtime type always matches action, because
     * one constructor sets both and neither can change afterwards.
     */
    public final Object target;
    /**
     * Selects the branch of onClick. The fragment constructors use 0 to 15 and the TextActivity
     * constructor uses 16, which is the only code that reaches the default branch.
     */
    public final int action;

    /**
     * Code 16 has no numbered case, so a click on this listener runs the default branch and
     * finishes the activity.
     */
    public FragmentClickListener(TextActivity activity) {
        action = 16;
        target = activity;
    }

    /**
     * Each constructor pairs one target type with a fixed code. A new screen needs a new
     * constructor, a new code and a matching case. Without the case, its clicks fall to the
     * default branch and fail the TextActivity cast with ClassCastException.
     */
    public FragmentClickListener(VoiceChangerDialogFragment fragment) {
        action = 0;
        target = fragment;
    }

    public FragmentClickListener(ImportDialogFragment fragment) {
        action = 1;
        target = fragment;
    }

    public FragmentClickListener(InsertSilenceDialog fragment) {
        action = 2;
        target = fragment;
    }

    public FragmentClickListener(MemberForgotPasswordFragment fragment) {
        action = 3;
        target = fragment;
    }

    public FragmentClickListener(MemberForgotPasswordFragmentJFYStep1 fragment) {
        action = 4;
        target = fragment;
    }

    public FragmentClickListener(MemberForgotPasswordFragmentJFYStep2 fragment) {
        action = 5;
        target = fragment;
    }

    public FragmentClickListener(MemberInfoFragment fragment) {
        action = 6;
        target = fragment;
    }

    public FragmentClickListener(MemberSignUpFragmentJFYStep2 fragment) {
        action = 7;
        target = fragment;
    }

    public FragmentClickListener(MembershipAgreementFragment fragment) {
        action = 8;
        target = fragment;
    }

    public FragmentClickListener(AdvanceMixDialogFragment fragment) {
        action = 9;
        target = fragment;
    }

    public FragmentClickListener(SoundEffectCatalogFragment fragment) {
        action = 10;
        target = fragment;
    }

    public FragmentClickListener(SoundEffectSubCatalogFragment fragment) {
        action = 11;
        target = fragment;
    }

    public FragmentClickListener(SoundEffectsFragment fragment) {
        action = 12;
        target = fragment;
    }

    public FragmentClickListener(SoundTrackCatalogFragment fragment) {
        action = 13;
        target = fragment;
    }

    public FragmentClickListener(SoundTracksFragment fragment) {
        action = 14;
        target = fragment;
    }

    public FragmentClickListener(StoreOrderFragment fragment) {
        action = 15;
        target = fragment;
    }

    /**
     * Each branch first checks its cast target with checkNotNullParameter, which throws
     * NullPointerException if the listener was built with null, and then acts on that target. No
     * branch uses the clicked view.
     */
    @Override
    public final void onClick(View view) {
        // Shared value 2, written into the voice style, the mix sample-rate index or the order
        // quantity, depending on the branch.
        Integer orderStep2 = 2;
        switch (action){
            case 0: {
                VoiceChangerDialogFragment fragment = (VoiceChangerDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Style and progress are set together. GainClickListener writes other pairs into
                // the same two fields for the other style buttons.
                fragment.getViewModel().selectedStyle.setValue(orderStep2);
                fragment.getViewModel().progress.setValue(20);
                break;
            }
            case 1: {
                ImportDialogFragment bottomSheetDialogFragment =
                        (ImportDialogFragment) target;
                int _tagValue = ImportDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(bottomSheetDialogFragment, "this$0");
                // The bundle carries which import source was picked, here the local-file choice.
                Bundle _bundle = new Bundle();
                _bundle.putString("bundle_value", "key_result_import_localfile");
                // Posts the choice under the request key before dismissing, so the listener
                // registered for that key in the same fragment manager receives the result as the
                // dialog closes.
                FragmentKt.setFragmentResult(bottomSheetDialogFragment,
                        "request_key_dialog_result_import", _bundle);
                bottomSheetDialogFragment.dismiss();
                break;
            }
            case 2: {
                InsertSilenceDialog fragment = (InsertSilenceDialog) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The title comes from a string resource and is checked non-null before it goes
                // into the bundle.
                String str = fragment.getString(R.string.dialog_title_settime);
                Intrinsics.checkNotNullExpressionValue(str, "this.getString(R.string.dialog_title_settime)");
                Double d = fragment.getViewModel().speed.getValue();
                // A null speed becomes 0.0, so the time dialog still opens with a current value
                // instead of failing on unboxing.
                double _d = d == null ? 0.0d : d.doubleValue();
                Bundle bundle = new Bundle();
                bundle.putString("bundle_title", str);
                bundle.putDouble("bundle_current_value", _d);
                bundle.putDouble("bundle_max_value", 2.592E06);
                bundle.putInt("bundle_set_time_type", -1);
                TimeSetDialogFragment setTimeDialogFragment = new TimeSetDialogFragment();
                setTimeDialogFragment.setArguments(bundle);
                // Title, current value, maximum and a time type of -1 go in as arguments. The
                // dialog is shown in this fragment's child manager, so its lifetime follows this
                // fragment.
                setTimeDialogFragment.show(fragment.getChildFragmentManager(), "");
                break;
            }
            case 3: {
                MemberForgotPasswordFragment fragment = (MemberForgotPasswordFragment) target;
                int _tagValue = MemberForgotPasswordFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns to the previous destination in the navigation graph. Cases 5, 8 and 10
                // to 14 use the same navigateUp pattern.
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 4: {
                MemberForgotPasswordFragmentJFYStep1 fragment = (MemberForgotPasswordFragmentJFYStep1) target;
                int _tagValue = MemberForgotPasswordFragmentJFYStep1.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The phone text is read from the view model once, and that same string is both
                // validated and sent, so the checked value and the sent value cannot differ.
                String str = fragment.getViewModel().phone.getValue();
                boolean z;
                boolean isMatched = false;
                // The number is valid only when it is non-null, non-empty, at most 11 characters
                // and matches 1 followed by exactly ten digits. For example, 13812345678 passes,
                // 1381234567 fails the pattern, and a 12-character string fails the length check
                // before the pattern runs.
                if (str != null && !Intrinsics.areEqual(str, "")) {
                    int length = str.length();
                    if (!(length <= 0 || length > 11)) {
                        String pattern_phone = "^1[0-9]{10}$";
                        Pattern pattern = Pattern.compile(pattern_phone);
                        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                        Matcher matcher = pattern.matcher(str);
                        isMatched = matcher.matches();
                    }
                    z = isMatched;
                } else { z = false; }
                // An invalid number only shows an error dialog and sends nothing.
                if (!z) {
                    String msg = fragment.getString(R.string.msg_member_phonenumberisnotvaild);
                    Intrinsics.checkNotNullExpressionValue(msg, "this.getString(R.string.\u2026er_phonenumberisnotvaild)");
                    fragment.showErrorDialog(msg);
                } else {
                    BaseDialogButtonsBinding baseDialogButtonsBinding = fragment._binding;
                    // When _binding is null, this throws UninitializedPropertyAccessException
                    // instead of continuing.
                    if (baseDialogButtonsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    // The negative button is disabled before the request starts, so another tap
                    // cannot send a second code request while this one is running.
                    baseDialogButtonsBinding.buttonNegative.setEnabled(false);
                    ForgotPasswordStep1ErrorHandler forgotPasswordStep1ErrorHandler =
                            new ForgotPasswordStep1ErrorHandler(fragment);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone_number", str);
                    // Sends the number under key phone_number to the cloud function without
                    // blocking the UI. The outcome goes to ForgotPasswordStep1ErrorHandler through
                    // a ParseFunctionCallback with mode 0.
                    ParseCloud.callFunctionInBackground("send_phone_validate_code_reset_password", hashMap,
                            new ParseFunctionCallback(forgotPasswordStep1ErrorHandler, 0));
                }
                break;
            }
            case 5: {
                MemberForgotPasswordFragmentJFYStep2 fragment = (MemberForgotPasswordFragmentJFYStep2) target;
                int _tagValue = MemberForgotPasswordFragmentJFYStep2.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 6: {
                MemberInfoFragment fragment = (MemberInfoFragment) target;
                int _tagValue = MemberInfoFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Disables and then re-enables the refresh button within the same click, so the
                // button ends enabled.
                AbstractLicenseBinding logoutbinding = fragment._binding;
                if (logoutbinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                logoutbinding.refreshButton.setEnabled(false);
                logoutbinding = fragment._binding;
                if (logoutbinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                logoutbinding.refreshButton.setEnabled(true);
                break;
            }
            case 7: {
                MemberSignUpFragmentJFYStep2 fragment = (MemberSignUpFragmentJFYStep2) target;
                int _tag = MemberSignUpFragmentJFYStep2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Moves forward to the membership agreement destination through the graph action,
                // with no arguments and no navigation options.
                navController.navigate(R.id.action_navigation_member_signup_jfy_step2_to_navigation_membership_agreement_jfy, null, null);
                break;
            }
            case 8: {
                MembershipAgreementFragment fragment = (MembershipAgreementFragment) target;
                int _tagValue = MembershipAgreementFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 9: {
                AdvanceMixDialogFragment fragment = (AdvanceMixDialogFragment) target;
                int _tagValue = AdvanceMixDialogFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sets the mix sample-rate index on the dialog's view model to the shared value 2.
                fragment.getViewModel().sampleRateIndex.setValue(orderStep2);
                break;
            }
            case 10:{
                SoundEffectCatalogFragment fragment = (SoundEffectCatalogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 11: {
                SoundEffectSubCatalogFragment fragment = (SoundEffectSubCatalogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 12:{
                SoundEffectsFragment fragment = (SoundEffectsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 13:{
                SoundTrackCatalogFragment fragment = (SoundTrackCatalogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 14: {
                SoundTracksFragment fragment = (SoundTracksFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
            case 15:{
                StoreOrderFragment fragment = (StoreOrderFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Selects the lifetime plan, 2, as the radio button's plan.
                fragment.getOrderViewModel().quantity.setValue(orderStep2);
                break;
            }
            default:{
                // Reached only through action 16 from the TextActivity constructor. It finishes
                // that activity.
                TextActivity activity = (TextActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
