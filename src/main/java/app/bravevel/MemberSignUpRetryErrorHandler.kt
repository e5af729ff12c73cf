/*
 * Callback for the step 1 secondary request: it shows the error or a fixed invalid-reply text,
 * moves on to step 2 with both texts on result code "0", and otherwise shows the server's message.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep1
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpRetryErrorHandler(private val fragment: MemberSignUpFragmentJFYStep1, private val firstText: String, private val secondText: String) : Function2<LicenseManager.KParseReturnParame?, Error?, Unit> {
    override fun invoke(returnParams: LicenseManager.KParseReturnParame?, error: Error?) {
        // Re-enabled before any branch, so the user can press it again whatever the outcome.
        fragment._binding.secondaryButton.isEnabled = true
        if (error != null) {
            fragment.showMessageDialog(error.localizedMessage)
        } else if (returnParams == null) {
            fragment.showMessageDialog(fragment.getString(R.string.msg_member_returnparameisnotvaild))
        } else if (returnParams.ResultCode == "0") {
            // A right code opens sign-up step 2 with the phone number and the code.
            val bundle = Bundle()
            bundle.putString("bundle_value", firstText)
            bundle.putString("bundle_value2", secondText)
            fragment.findNavController().navigate(R.id.navigation_member_signup_jfy_step2, bundle)
        } else {
            fragment.showMessageDialog(returnParams.message ?: fragment.getString(R.string.msg_member_returnparameisnotvaild))
        }
    }
}
