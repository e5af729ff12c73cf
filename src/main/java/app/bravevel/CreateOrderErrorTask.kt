package app.bravevel

import com.garnerex.app.android.bravevel.StoreOrderFragment
import com.garnerex.app.android.jfyaudioeditor.R

/** Shows the message that the order could not be created. */
class CreateOrderErrorTask(private val fragment: StoreOrderFragment) {
    /**
     * Reads the string through the fragment and context, so it must run while the fragment is
     * attached or these calls throw.
     */
    fun run() {
        val message = fragment.getString(R.string.msg_cannot_create_order)
        AppNameProvider.showMessageDialog(fragment.requireContext(), message)
    }
}
