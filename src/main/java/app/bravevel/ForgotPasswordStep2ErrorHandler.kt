package app.bravevel

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep1
import com.garnerex.app.android.jfyaudioeditor.R
import app.bravevel.LicenseManager.KParseReturnParame as ReturnParams

/**
 * Callback for forgotten-password step 2. userEmail and activateCode are accepted but not kept.
 */
class ForgotPasswordStep2ErrorHandler(private val mFragmentJFYStep1: MemberForgotPasswordFragmentJFYStep1, userEmail : String, activateCode : String): Function2<ReturnParams?, Error?, Unit> {
    override fun invoke(returnParams: ReturnParams?, error: Error?) {
        val binding = mFragmentJFYStep1._binding
        // Re-enabled before any branch so the user can resubmit whatever the outcome.
        binding.buttonPositive.isEnabled = true

        if (error != null) {
            mFragmentJFYStep1.showErrorDialog(error.localizedMessage)
        }
        else {
            // Both branches show the same invalid-return message; only a non-null error shows its
            // own text.
            if (returnParams == null) {
                mFragmentJFYStep1.showErrorDialog(mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
            else {
                mFragmentJFYStep1.showErrorDialog(mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
        }
    }
}
