/*
 * Builds the equalizer AlertDialog around a data-bound dialog_effect_equalizer layout. Each of the
 * three input fields writes every edit into a view model LiveData as an integer. The spinner is
 * filled with the BandWidthType constants, with the first one selected. Apply gets a listener
 * holding this fragment, and Cancel gets a shared close listener.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.SettingsFormBinding
import com.garnerex.app.android.bravevel.BandWidthType
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Equalizer dialog: frequency, band width with its unit, and gain. Apply hands this dialog to
 * ActionClickListener, which reads the entered values from its view model.
 */
class EqualizerDialogFragment : DialogFragment() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so the bound views, the text watchers and the Apply
     * listener all reach the same instance.
     */
    val viewModel: IntervalViewModel by viewModels()

    lateinit var binding: SettingsFormBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Inflated without a parent, because the AlertDialog takes the root view through setView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_effect_equalizer,
            null,
            false
        )
        // Without a lifecycle owner the binding would not observe the view model's LiveData.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // Text that is not an integer, including empty text, is stored as 0; null text leaves the
        // stored value unchanged.
        binding.endInput.addTextChangedListener(IntWatcher { viewModel.millisValue.setValue(it) })
        // Every keystroke overwrites the stored value; typing "12" stores 1 and then 12.
        binding.startInput.addTextChangedListener(IntWatcher { viewModel.secondsValue.setValue(it) })
        binding.gainInput.addTextChangedListener(IntWatcher { viewModel.minutesValue.setValue(it) })
        // The spinner lists every BandWidthType constant in declaration order.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            BandWidthType.values()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.modeSpinner.setAdapter(adapter)
        // Guards setSelection against an empty list; with the four constants, position 0 is HZ.
        if (adapter.getCount() > 0) {
            binding.modeSpinner.setSelection(0)
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_effect_equalizer)
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.button_apply, ActionClickListener(this))
        builder.setNegativeButton(R.string.button_cancel, CloseDialogListener.ZERO_INSTANCE)
        return builder.create()
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    private class IntWatcher(val store: (Int) -> Unit) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // toInt also throws for numbers outside the Int range, such as "3000000000", so those
            // are stored as 0 too.
            val value = try {
                s?.toString()?.toInt()
            } catch (e: Exception) {
                0
            }
            if (value != null) {
                store(value)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
