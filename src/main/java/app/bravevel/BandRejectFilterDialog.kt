/*
 * Builds an alert dialog whose view is a data-bound layout backed by a TimeSettingsViewModel
 * scoped to this fragment. Two text fields push their parsed integers into the view model's
 * durationLive and maxLive as the user types, and a spinner offers the BandWidthType constants.
 * The apply button hands the fragment to ActionClickListener, while cancel uses the shared
 * SilentDialogListener instance.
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
import app.binding.BaseBandWidthBinding
import com.garnerex.app.android.bravevel.BandWidthType
import com.garnerex.app.android.jfyaudioeditor.R

class BandRejectFilterDialog : DialogFragment() {
    /**
     * Created lazily on first access and kept for this fragment's lifetime, so its values survive
     * configuration changes.
     */
    val viewModel: TimeSettingsViewModel by viewModels()

    /**
     * Assigned in onCreateDialog; reading it before then throws because it is lateinit.
     */
    lateinit var binding: BaseBandWidthBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_effect_band_reject_filter,
            null,
            false
        )
        // Needed so LiveData bound in the layout updates the views while this fragment is alive.
        binding.setLifecycleOwner(this)
        binding.setBandWidthModel(viewModel)
        binding.editTextValueTwo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is empty or not a whole number, such as "" or "12a", throws and
                // becomes 0; only a null sequence yields null and leaves the view model untouched.
                val value = try {
                    s?.toString()?.toInt()
                } catch (e: Exception) {
                    0
                }
                if (value != null) {
                    viewModel.durationLive.setValue(value)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Same parsing as the field above, but the result goes into maxLive.
        binding.editTextValueOne.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = try {
                    s?.toString()?.toInt()
                } catch (e: Exception) {
                    0
                }
                if (value != null) {
                    viewModel.maxLive.setValue(value)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The spinner lists every BandWidthType constant in declaration order.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            BandWidthType.values()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBandWidthUnit.setAdapter(adapter)
        // Preselects the first constant only when the enum has at least one.
        if (adapter.getCount() > 0) {
            binding.spinnerBandWidthUnit.setSelection(0)
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_effect_bandrejectfilter)
        builder.setView(binding.root)
        builder.setPositiveButton(
            R.string.button_apply,
            ActionClickListener(this)
        )
        builder.setNegativeButton(R.string.button_cancel, SilentDialogListener.instance)
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
