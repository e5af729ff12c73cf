/*
 * Re-enables the fragment's refresh image whenever a result arrives, and asks the data view model
 * to refresh expiry only on success with no error.
 */
package app.bravevel

import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY

class BindingCompletionCallback(
    private val fragment: MemberInfoFragmentJFY,
) : (Boolean, Error?) -> Unit {
    override operator fun invoke(success: Boolean, error: Error?) {
        fragment.binding.refreshImage.isEnabled = true
        if (error == null && success) {
            fragment.dataViewModel.refreshExpiry()
        }
    }
}
