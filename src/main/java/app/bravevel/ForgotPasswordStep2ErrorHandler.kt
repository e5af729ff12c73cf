package app.bravevel

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep1
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.jfyaudioeditor.R
import app.bravevel.LicenseManager.KParseReturnParame as ReturnParams

/**
 * Callback for the code check of forgotten-password step 1; a right code opens step 2 with the
 * phone number (userEmail) and the code.
 */
class ForgotPasswordStep2ErrorHandler(private val mFragmentJFYStep1: MemberForgotPasswordFragmentJFYStep1, private val userEmail : String, private val activateCode : String): Function2<ReturnParams?, Error?, Unit> {
    override fun invoke(returnParams: ReturnParams?, error: Error?) {
        val binding = mFragmentJFYStep1._binding
        // Re-enabled before any branch so the user can resubmit whatever the outcome.
        binding.buttonPositive.isEnabled = true

        if (error != null) {
            mFragmentJFYStep1.showErrorDialog(error.localizedMessage)
        }
        else {
            // A missing result shows the invalid-return message; a refused code the server's message.
            if (returnParams == null) {
                mFragmentJFYStep1.showErrorDialog(mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
            else if (returnParams.ResultCode == "0") {
                val bundle = Bundle()
                bundle.putString("bundle_value", userEmail)
                bundle.putString("bundle_value2", activateCode)
                mFragmentJFYStep1.findNavController().navigate(R.id.navigation_member_forgotpassword_jfy_step2, bundle)
            }
            else {
                mFragmentJFYStep1.showErrorDialog(returnParams.message ?: mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
        }
    }
}
