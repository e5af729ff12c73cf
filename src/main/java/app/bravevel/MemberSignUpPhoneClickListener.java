/*
 * Handles the buttons on the phone sign-up step. Mode 0 navigates back, and any other mode checks
 * the phone number and vc taken from the fragment's view model, then calls the Parse cloud
 * function "validate_sms_code" in the background. Each failed check shows a single message dialog
 * and sends nothing. The retry handler built for the request holds the fragment, phone and vc, and
 * it is wrapped in the callback that receives the cloud result.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep1;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSignUpPhoneClickListener implements View.OnClickListener {
    public final int mode;
    public final MemberSignUpFragmentJFYStep1 fragment;
    
    public MemberSignUpPhoneClickListener(final MemberSignUpFragmentJFYStep1 fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Only mode 0 goes back; every other value runs validation.
        switch (mode) {
            case 0: {
                final MemberSignUpFragmentJFYStep1 memberSignUpFragment = fragment;
                final int initialState = MemberSignUpFragmentJFYStep1.INITIAL_STATE;
                NavHostFragment.findNavController(memberSignUpFragment).navigateUp();
                return;
            }
            default: {
                final MemberSignUpFragmentJFYStep1 memberSignUpFragment = fragment;
                final int initialState = MemberSignUpFragmentJFYStep1.INITIAL_STATE;
                final String phone = memberSignUpFragment.getViewModel().nameInput.getValue();
                final String vc = memberSignUpFragment.getViewModel().extensionInput.getValue();
                if (phone == null || Intrinsics.areEqual(phone, "")) {
                    memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_phonenumberisnotvaild));
                }
                else {
                    boolean isValidPhone;
                    // The length gate runs before the regex, which needs exactly 11 digits
                    // starting with 1. For example, "13912345678" passes, "23912345678" fails the
                    // regex, and a 12-digit number is rejected without matching.
                    if (phone.length() > 0 && phone.length() <= 11) {
                        isValidPhone = Pattern.compile("^1[0-9]{10}$").matcher(phone).matches();
                    }
                    else {
                        isValidPhone = false;
                    }
                    if (!isValidPhone) {
                        memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_phonenumberisnotvaild));
                    }
                    else if (vc == null || Intrinsics.areEqual(vc, "")) {
                        memberSignUpFragment.showMessageDialog(memberSignUpFragment.getString(R.string.msg_member_passwordisblank));
                    }
                    else {
                        // The button is disabled before the cloud call, so repeated taps can't
                        // send duplicate requests.
                        memberSignUpFragment._binding.secondaryButton.setEnabled(false);
                        final MemberSignUpRetryErrorHandler memberSignUpRetryErrorHandler = new MemberSignUpRetryErrorHandler(memberSignUpFragment, phone, vc);
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("phone_number", phone);
                        hashMap.put("validate_code", vc);
                        // The map keys are the parameter names the cloud function receives.
                        ParseCloud.callFunctionInBackground("validate_sms_code", hashMap, new ParseFunctionCallback(memberSignUpRetryErrorHandler, 0));
                    }
                }
                return;
            }
        }
    }
}
