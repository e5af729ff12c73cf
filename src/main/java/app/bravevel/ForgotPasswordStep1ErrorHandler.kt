/*
 * Callback for the first forgotten-password request. It re-enables the fragment's negative button
 * and then shows one error dialog in every case, whether the call failed, returned nothing, or
 * returned a result.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep1
import com.garnerex.app.android.jfyaudioeditor.R
import app.bravevel.LicenseManager.KParseReturnParame as ReturnParams

class ForgotPasswordStep1ErrorHandler(private val mFragmentJFYStep1: MemberForgotPasswordFragmentJFYStep1): Function2<ReturnParams?, Error?, Unit> {
    override fun invoke(returnParams: ReturnParams?, error: Error?) {
        val binding = mFragmentJFYStep1._binding
        // The button is re-enabled before any branch so that every outcome lets the user act
        // again.
        binding.buttonNegative.isEnabled = true

        if (error != null) {
            mFragmentJFYStep1.showErrorDialog(error.localizedMessage)
        }
        else {
            // A missing result shows the invalid-return message; otherwise the server's own message
            // (code sent, or why not) is shown.
            if (returnParams == null) {
                mFragmentJFYStep1.showErrorDialog(mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
            else {
                // A null message falls back to the same invalid-return text.
                mFragmentJFYStep1.showErrorDialog(returnParams.message ?: mFragmentJFYStep1.getString(R.string.msg_member_returnparameisnotvaild))
            }
        }
    }
}
