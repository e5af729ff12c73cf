/*
 * Shows the payment result's message as a toast either way; on failure it first sets the shared
 * view model's loading flag to false.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY

class StoreOrderResultHandler(private val fragment: StoreOrderFragmentJFY) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, strMessage: String?) {
        if (success) {
            AppNameProvider.showToast(fragment.requireContext(), strMessage)
        } else {
            fragment.sharedViewModel.loading.value = false
            AppNameProvider.showToast(fragment.requireContext(), strMessage)
        }
    }
}
