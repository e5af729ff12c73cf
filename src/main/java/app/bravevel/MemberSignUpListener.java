/*
 * Drives the second sign-up step of MemberSignUpFragmentJFYStep2, with the int given at
 * construction choosing the action. Action 0 navigates back one level. Any other action reads the
 * form fields from the fragment's view model and checks them in a fixed order. It shows a message
 * dialog for the first failed check and stops there. Only when every check passes does it create a
 * ParseUser and sign it up in the background, with a CallbackDispatcher for the fragment receiving
 * the result.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep2;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import java.util.regex.Pattern;

import app.binding.LoginFormBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSignUpListener implements View.OnClickListener {
    public final int action;
    public final MemberSignUpFragmentJFYStep2 fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MemberSignUpFragmentJFYStep2 fragment = this.fragment;
                int initialState = MemberSignUpFragmentJFYStep2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigateUp();
                return;
            }
            default: {
                MemberSignUpFragmentJFYStep2 fragment = this.fragment;
                int initialState = MemberSignUpFragmentJFYStep2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every field is read from its LiveData value up front, and any of them may be
                // null if never set. The checks below treat null the same as an empty entry.
                Boolean agreememberagreement = fragment.getViewModel().agreeMemberAgreement.getValue();
                String phonenumber = fragment.getViewModel().phoneNumber.getValue();
                String password = fragment.getViewModel().password.getValue();
                String confirmpassword = fragment.getViewModel().confirmPassword.getValue();
                String email = fragment.getViewModel().email.getValue();
                String name = fragment.getViewModel().realName.getValue();
                String validatecode = fragment.getViewModel().validateCode.getValue();
                // The agreement must be exactly TRUE. Both null and FALSE show the
                // msg_member_noagreememberagreement_jfy dialog, and no other field is checked.
                if (agreememberagreement != null && !Intrinsics.areEqual(agreememberagreement, Boolean.FALSE)) {
                    if (phonenumber != null && !Intrinsics.areEqual(phonenumber, "")) {
                        int length = phonenumber.length();
                        boolean isPhoneNumberValid;
                        // Only 11-digit numbers starting with 1 are accepted.
                        if (length <= 0 || length > 11) {
                            isPhoneNumberValid = false;
                        } else {
                            // matches() must cover the whole string, so the pattern needs a
                            // leading 1 and exactly ten more digits. 12345678901 passes, while
                            // 1234567890 gets past the length test above and still fails here.
                            Pattern phoneNumberPattern = Pattern.compile("^1[0-9]{10}$");
                            Intrinsics.checkNotNullExpressionValue(phoneNumberPattern, "Pattern.compile(pattern)");
                            isPhoneNumberValid = phoneNumberPattern.matcher(phonenumber).matches();
                        }
                        // A null or empty phone number and a malformed one both end in the same
                        // msg_member_phonenumberisnotvaild dialog.
                        if (!isPhoneNumberValid) {
                            String message = fragment.getString(R.string.msg_member_phonenumberisnotvaild);
                            Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                            fragment.showMessageDialog(message);
                        } else if (password != null && !Intrinsics.areEqual(password, "")) {
                            // areEqual is a null-safe equality test, so a filled password with a
                            // null confirmation counts as a mismatch. The confirmation needs no
                            // blank check of its own because it must equal the non-empty password.
                            if (!Intrinsics.areEqual(password, confirmpassword)) {
                                String message = fragment.getString(R.string.msg_member_passworddonotmatchconfirmpassword);
                                Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…onotmatchconfirmpassword)");
                                fragment.showMessageDialog(message);
                            } else if (validatecode != null && !Intrinsics.areEqual(validatecode, "")) {
                                if (email != null && !Intrinsics.areEqual(email, "")) {
                                    Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                                    if (!pattern.matcher(email).matches()) {
                                        String message = fragment.getString(R.string.msg_member_emailisnotvaild);
                                        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_emailisnotvaild)");
                                        fragment.showMessageDialog(message);
                                    } else {
                                        // The phone number becomes the Parse username, and the
                                        // validation code and email are stored on the user under
                                        // the custom keys validate_code and email2.
                                        ParseUser user = new ParseUser();
                                        user.setUsername(phonenumber);
                                        user.setPassword(password);
                                        user.put("validate_code", validatecode);
                                        user.put("email2", email);
                                        // real_name is only put when it is non-null, so an empty
                                        // string is still sent while an unset name leaves the key
                                        // off the user.
                                        if (name != null) {
                                            user.put("real_name", name);
                                        }
                                        LoginFormBindingBase loginFormBindingBase = fragment._binding;
                                        if (loginFormBindingBase == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                            throw null;
                                        }
                                        // The login button is disabled before the asynchronous
                                        // sign-up starts, so a second tap cannot submit the form
                                        // again while the request is in flight. The binding must
                                        // still be set here, or the access above throws.
                                        loginFormBindingBase.loginButton.setEnabled(false);
                                        user.signUpInBackground(new CallbackDispatcher(fragment));
                                    }
                                } else {
                                    String message = fragment.getString(R.string.msg_member_emailisnotvaild);
                                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_emailisnotvaild)");
                                    fragment.showMessageDialog(message);
                                }
                            } else {
                                String message = fragment.getString(R.string.msg_member_validatecodeisblank);
                                Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…mber_validatecodeisblank)");
                                fragment.showMessageDialog(message);
                            }
                        } else {
                            String message = fragment.getString(R.string.msg_member_passwordisblank);
                            Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_member_passwordisblank)");
                            fragment.showMessageDialog(message);
                        }
                    } else {
                        String message = fragment.getString(R.string.msg_member_phonenumberisnotvaild);
                        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…er_phonenumberisnotvaild)");
                        fragment.showMessageDialog(message);
                    }
                } else {
                    String message = fragment.getString(R.string.msg_member_noagreememberagreement_jfy);
                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…agreememberagreement_jfy)");
                    fragment.showMessageDialog(message);
                }
                return;
            }
        }
    }

    public MemberSignUpListener(MemberSignUpFragmentJFYStep2 memberSignUpFragmentJFYStep2, int i) {
        this.action = i;
        this.fragment = memberSignUpFragmentJFYStep2;
    }
}
