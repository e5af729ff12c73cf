/*
 * Callback for the sign-up step 1 primary request: it shows one dialog, taking the error's message
 * first, then a fixed invalid-reply text if no result came, else the server's message.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep1
import com.garnerex.app.android.jfyaudioeditor.R

class MemberSignUpErrorHandler(private val fragment: MemberSignUpFragmentJFYStep1) : Function2<LicenseManager.KParseReturnParame?, Error?, Unit> {
    override fun invoke(parseReturnParams: LicenseManager.KParseReturnParame?, error: Error?) {
        // Re-enabled before any branch, so every outcome leaves the button usable again.
        fragment._binding.primaryButton.isEnabled = true
        if (error != null) {
            fragment.showMessageDialog(error.localizedMessage)
        } else if (parseReturnParams == null) {
            fragment.showMessageDialog(fragment.getString(R.string.msg_member_returnparameisnotvaild))
        } else {
            // The server's own message: the code was sent, or why not.
            fragment.showMessageDialog(parseReturnParams.message ?: fragment.getString(R.string.msg_member_returnparameisnotvaild))
        }
    }
}
