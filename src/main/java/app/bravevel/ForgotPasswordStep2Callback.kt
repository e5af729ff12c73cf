/*
 * Handles the reply to the second forgot-password step. The button is re-enabled first, then
 * exactly one dialog is shown. An error, a null reply or a non-zero ResultCode each show an error
 * dialog. ResultCode "0" shows a success dialog under the app name.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragmentJFYStep2
import androidx.navigation.fragment.findNavController
import com.garnerex.app.android.jfyaudioeditor.R

class ForgotPasswordStep2Callback(
    private val fragment: MemberForgotPasswordFragmentJFYStep2
) : (LicenseManager.KParseReturnParame?, Error?) -> Unit {
    override fun invoke(response: LicenseManager.KParseReturnParame?, error: Error?) {
        // Re-enabled before any branch so the user can retry whatever the outcome.
        this.fragment._binding.forgotPasswordButton.isEnabled = true

        if (error != null) {
            this.fragment.showErrorDialog(error.localizedMessage)
        } else if (response == null) {
            val message = this.fragment.getString(R.string.msg_member_returnparameisnotvaild)
            this.fragment.showErrorDialog(message)
        } else if (response.ResultCode == "0") {
            // After a reset, OK goes back to the member main screen, which opens the sign-in.
            val context = this.fragment.requireContext()
            AlertDialogFactory.create(context, AppNameProvider.getAppName(context), this.fragment.getString(R.string.msg_memberforgotpassword_success))
                .setPositiveButton(R.string.button_ok, DialogResultListener {
                    // With inclusive false the member main destination stays on the stack and
                    // becomes the visible screen.
                    this.fragment.findNavController().popBackStack(R.id.navigation_member_main_jfy, false)
                })
                .create().show()
        } else {
            // A failing ResultCode shows the server's message, falling back to the generic
            // invalid-reply text when message is null.
            this.fragment.showErrorDialog(response.message ?: this.fragment.getString(R.string.msg_member_returnparameisnotvaild))
        }
    }
}
