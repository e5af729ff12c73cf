/*
 * Builds a low-pass filter dialog bound to a fragment-scoped CountdownViewModel. A text watcher
 * parses the edit field into the view model's durationLiveData, so ActionClickListener, which gets
 * this fragment on Apply, can read the current number from viewModel. Cancel uses the shared
 * NoOpDialogOtherClickListener.instance.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.InstructionEditBinding
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Low-pass filter dialog. The typed number is pushed into CountdownViewModel.durationLiveData on every
 * keystroke, not only when Apply is pressed.
 */
class LowPassFilterDialog : DialogFragment() {
    val viewModel: CountdownViewModel by viewModels()
    private lateinit var _binding: InstructionEditBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        _binding = DataBindingUtil.inflate<InstructionEditBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_effect_low_pass_filter,
            null,
            false
        )
        // Needed so LiveData bound in the layout refreshes the views.
        _binding.lifecycleOwner = this
        _binding.setViewModel(viewModel)
        // The watcher is attached before the dialog exists, so every edit is caught, including the
        // first.
        _binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                var value: Int?
                val str = charSequence?.toString()
                // empty input leaves the value untouched, unparsable input resets it to 0
                try {
                    // toInt throws on an empty string as well as on text like "12a" or a number
                    // past Int range such as "3000000000", so each of these stores 0; only a null
                    // sequence leaves value null and skips the update.
                    value = str?.toInt()
                } catch (eInt: Exception) {
                    value = 0
                }
                if (value != null) {
                    // TextWatcher callbacks run on the main thread, so setting value directly is
                    // allowed here.
                    viewModel.durationLiveData.value = value
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(R.string.dialog_title_effect_lowpassfilter)
            .setView(_binding.root)
            .setPositiveButton(R.string.button_apply, ActionClickListener(this))
            .setNegativeButton(R.string.button_cancel, NoOpDialogOtherClickListener.instance)

        // The dialog returned here is what DialogFragment shows and dismisses.
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
