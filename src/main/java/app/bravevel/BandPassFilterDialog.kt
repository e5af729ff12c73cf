/*
 * Builds the band-pass filter dialog as a data-bound form: two text fields write integers into the
 * SliderValuesViewModel, and a spinner lists every BandWidthType. onCreateDialog inflates the
 * layout, attaches the view model to the binding, wires the listeners and wraps the form in an
 * AlertDialog with Apply and Cancel buttons. The binding is assigned only in onCreateDialog, so
 * reading it earlier throws.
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
import app.binding.FormBindingBase
import com.garnerex.app.android.bravevel.BandWidthType
import com.garnerex.app.android.jfyaudioeditor.R

class BandPassFilterDialog : DialogFragment() {
    val viewModel: SliderValuesViewModel by viewModels()
    lateinit var binding: FormBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog that super builds is discarded; the AlertDialog built below is the one
        // returned.
        super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_effect_band_pass_filter,
            null,
            false
        )

        // Makes this fragment the lifecycle owner, so LiveData bound in the layout refreshes the
        // views while the fragment is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Every edit writes the release field's value to pitchValue. For example, "12" gives 12,
        // while "" or "-" gives 0.
        binding.releaseEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is not a number counts as 0
                s?.toString()?.let { it.toIntOrNull() ?: 0 }?.let {
                    viewModel.pitchValue.value = it
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // The decay field drives tempoValue in the same way on every edit.
        binding.decayEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is not a number counts as 0
                s?.toString()?.let { it.toIntOrNull() ?: 0 }?.let {
                    viewModel.tempoValue.value = it
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // The spinner lists the enum constants in declared order, and each row shows the
        // constant's toString text.
        val items = BandWidthType.values()
        val adapter: ArrayAdapter<BandWidthType> = ArrayAdapter<BandWidthType>(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // The first entry is selected only when the list is not empty.
        if (adapter.count > 0) {
            binding.spinner.setSelection(0)
        }

        val alertDialogBuilder = AlertDialog.Builder(requireContext())

        alertDialogBuilder.setTitle(R.string.dialog_title_effect_bandpassfilter)
        alertDialogBuilder.setView(binding.root)
        // Apply hands this fragment to a DialogResultListener, while Cancel uses the shared
        // dismiss listener instance.
        alertDialogBuilder.setPositiveButton(R.string.button_apply, DialogResultListener(this))
        alertDialogBuilder.setNegativeButton(R.string.button_cancel, DismissDialogClickListener.instance)

        val alertDialog = alertDialogBuilder.create()

        return alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
