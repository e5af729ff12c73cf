/*
 * Builds a time entry dialog from its arguments bundle. The title, current value and maximum fill
 * the inflated time view. The positive button passes the starting value and this fragment to
 * SetTimeDialogListener, and the negative button uses a shared cancel listener.
 */
package app.bravevel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView

class TimeSetDialogFragment : DialogFragment() {
    /**
     * Assigned only inside onCreateDialog, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _timeView: JGTTimeView

    companion object {
        const val DEFAULT_ID = 0
        private const val DEFAULT_VALUE = 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Throws when the fragment is not attached to an activity.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val title = arguments?.getString("bundle_title") ?: ""
        // With no arguments the value and maximum fall back to 0.0. A bundle that lacks the key
        // also yields 0.0 from getDouble.
        val timeValue = arguments?.getDouble("bundle_current_value") ?: DEFAULT_VALUE
        val maxValue = arguments?.getDouble("bundle_max_value") ?: DEFAULT_VALUE
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_settime, null)
        val timeView = view.findViewById<JGTTimeView>(R.id.jt_timeview)
        this._timeView = timeView
        timeView.setValue(timeValue)
        _timeView.maxValue = maxValue
        dialogBuilder.setTitle(title)
        dialogBuilder.setView(view)
        dialogBuilder.setPositiveButton(
            R.string.dialog_button_set,
            SetTimeDialogListener(timeValue, this)
        )
        dialogBuilder.setNegativeButton(
            R.string.dialog_button_cancel,
            DialogButtonListener.FOR_TIME_SET
        )
        return dialogBuilder.create()
    }
}
