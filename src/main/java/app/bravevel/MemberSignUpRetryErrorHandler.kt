package app.bravevel

import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep1
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpRetryErrorHandler(private val fragment: MemberSignUpFragmentJFYStep1, firstText: String, secondText: String) : Function2<LicenseManager.KParseReturnParame?, Error?, Unit> {
    override fun invoke(returnParams: LicenseManager.KParseReturnParame?, error: Error?) {
        // Re-enables the secondary button, not the primary one, so each handler restores only the
        // button that started its request.
        fragment._binding.secondaryButton.isEnabled = true
        if (error != null) {
            // A reported error takes precedence over any returned params.
            fragment.showMessageDialog(error.localizedMessage)
        } else if (returnParams == null) {
            fragment.showMessageDialog(fragment.getString(R.string.msg_member_returnparameisnotvaild))
        } else {
            fragment.showMessageDialog(fragment.getString(R.string.msg_member_returnparameisnotvaild))
        }
    }
}
