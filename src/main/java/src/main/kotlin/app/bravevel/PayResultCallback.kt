/*
 * Reacts to a payment result: on failure it clears the fragment's shared loading flag and shows
 * the message in a dialog; success does nothing here.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY

internal class PayResultCallback(private val fragment: StoreOrderFragmentJFY) :
    (Boolean, String) -> Unit {
    override fun invoke(
        isSucceed: Boolean,
        strMessage: String
    ) {
        if (!isSucceed) {
            with(fragment) {
                sharedViewModel.loading.value = false
            }
            AppNameProvider.showMessageDialog(fragment.requireContext(), strMessage)
        }
    }
}
