/*
 * Handles the two buttons of the first forgot-password step for the fragment it holds. Action 0
 * goes back one level in the navigation graph. Any other action validates the phone number and SMS
 * code held in the fragment's view model and shows an error dialog for the first problem found. If
 * both pass, it sends the two values to the cloud function validate_sms_code, and the outcome goes
 * to a ForgotPasswordStep2ErrorHandler through ParseFunctionCallback.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep1;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.binding.BaseDialogButtonsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final MemberForgotPasswordFragmentJFYStep1 fragment;

    public ForgotPasswordClickListener(MemberForgotPasswordFragmentJFYStep1 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 only moves up in the navigation graph and checks no input.
            case 0: {
                MemberForgotPasswordFragmentJFYStep1 memberForgotPasswordFragmentJFYStep1 = this.fragment;
                int i = MemberForgotPasswordFragmentJFYStep1.ZERO;
                Intrinsics.checkNotNullParameter(memberForgotPasswordFragmentJFYStep1, "this$0");
                NavController navController = NavHostFragment.findNavController(memberForgotPasswordFragmentJFYStep1);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                return;
            }
            default: {
                MemberForgotPasswordFragmentJFYStep1 memberForgotPasswordFragmentJFYStep1 = this.fragment;
                int i = MemberForgotPasswordFragmentJFYStep1.ZERO;
                Intrinsics.checkNotNullParameter(memberForgotPasswordFragmentJFYStep1, "this$0");
                String phoneNumber = memberForgotPasswordFragmentJFYStep1.getViewModel().phone.getValue();
                String validateCode = memberForgotPasswordFragmentJFYStep1.getViewModel().code.getValue();
                // A missing or empty phone number gets the same invalid-number message as a badly
                // formed one in the last branch.
                if (phoneNumber == null || Intrinsics.areEqual(phoneNumber, "")) {
                    String invalidMessage = memberForgotPasswordFragmentJFYStep1.getString(R.string.msg_member_phonenumberisnotvaild);
                    Intrinsics.checkNotNullExpressionValue(invalidMessage, "this.getString(R.string.…er_phonenumberisnotvaild)");
                    memberForgotPasswordFragmentJFYStep1.showErrorDialog(invalidMessage);
                    return;
                } else if ((phoneNumber.length() <= 0 || phoneNumber.length() > 11) ? false : Pattern.compile("^1[0-9]{10}$").matcher(phoneNumber).matches() == true) {
                    // The code is checked only after the phone passes, so at most one error dialog
                    // appears per click.
                    if (validateCode == null || Intrinsics.areEqual(validateCode, "")) {
                        String blankMessage = memberForgotPasswordFragmentJFYStep1.getString(R.string.msg_member_passwordisblank);
                        Intrinsics.checkNotNullExpressionValue(blankMessage, "this.getString(R.string.…g_member_passwordisblank)");
                        memberForgotPasswordFragmentJFYStep1.showErrorDialog(blankMessage);
                        return;
                    }
                    BaseDialogButtonsBinding baseDialogButtonsBinding = memberForgotPasswordFragmentJFYStep1._binding;
                    if (baseDialogButtonsBinding != null) {
                        // The positive button is disabled before the background call so repeated
                        // taps cannot send more requests while one is pending; nothing in this
                        // listener turns it back on.
                        baseDialogButtonsBinding.buttonPositive.setEnabled(false);
                        ForgotPasswordStep2ErrorHandler forgotPasswordStep2ErrorHandler = new ForgotPasswordStep2ErrorHandler(memberForgotPasswordFragmentJFYStep1, phoneNumber, validateCode);
                        // phone_number and validate_code are the parameter names the cloud
                        // function receives.
                        HashMap hashMap = new HashMap();
                        hashMap.put("phone_number", phoneNumber);
                        hashMap.put("validate_code", validateCode);
                        // The call returns at once; the reply is delivered later to
                        // ParseFunctionCallback, which is given the handler built above (holding
                        // the same phone and code) and 0.
                        ParseCloud.callFunctionInBackground("validate_sms_code", hashMap, new ParseFunctionCallback(forgotPasswordStep2ErrorHandler, 0));
                        return;
                    }
                    // Reached only when the fragment's binding is null, which throws instead of
                    // sending the request.
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                } else {
                    String invalidFormatMessage = memberForgotPasswordFragmentJFYStep1.getString(R.string.msg_member_phonenumberisnotvaild);
                    Intrinsics.checkNotNullExpressionValue(invalidFormatMessage, "this.getString(R.string.…er_phonenumberisnotvaild)");
                    memberForgotPasswordFragmentJFYStep1.showErrorDialog(invalidFormatMessage);
                    return;
                }
            }
        }
    }
}
