package app.bravevel

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep2
import com.garnerex.app.android.jfyaudioeditor.R

class ForgotPasswordStep2Callback(
    private val fragment: MemberForgotPasswordFragmentJFYStep2
) : (LicenseManager.KParseReturnParame?, Error?) -> Unit {
    override fun invoke(response: LicenseManager.KParseReturnParame?, error: Error?) {
        this.fragment._binding.forgotPasswordButton.isEnabled = true

        if (error != null) {
            this.fragment.showErrorDialog(error.localizedMessage)
        } else if (response == null) {
            val message = this.fragment.getString(R.string.msg_member_returnparameisnotvaild)
            this.fragment.showErrorDialog(message)
        } else {
            val message = this.fragment.getString(R.string.msg_member_returnparameisnotvaild)
            this.fragment.showErrorDialog(message)
        }
    }
}
