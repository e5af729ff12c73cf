/*
 * Builds the advanced-mix dialog from a data-binding layout tied to the activity-scoped
 * EditorViewModel. Two spinners share one weight list, write their picks into the view model and
 * refresh a label that shows the resulting mix ratio. onCreate registers the result launcher
 * before onCreateDialog runs, so it exists before any listener handed this fragment can fire.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.AbstractSpinnerBinding
import com.garnerex.app.android.jfyaudioeditor.R

class AdvanceMixDialogFragment : DialogFragment() {
    companion object {
        const val ZERO_INDEX = 0
    }
    lateinit var _binding: AbstractSpinnerBinding
    /**
     * Scoped to the host activity, so values set here are shared with other fragments of that
     * activity.
     */
    val viewModel: EditorViewModel by activityViewModels()

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_advance_mix, null, false
        )
        // The fragment's view lifecycle is not available inside onCreateDialog, so the fragment
        // itself is the owner.
        _binding.lifecycleOwner = this
        _binding.setViewModel(viewModel)

        // A missing argument bundle or key falls back to 0.0 seconds.
        val selectedDuration = arguments?.getDouble("bundle_selected_duration") ?: 0.0
        viewModel.positionSeconds.value = selectedDuration

        // One adapter instance backs both spinners, so they offer the same weight entries in the
        // same order.
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.volume_weight_array,
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {
            _binding.secondSpinner.adapter = it
            _binding.firstSpinner.adapter = it
        }
        val currentChannel = viewModel.channelIndex.value ?: 0
        val currentFormat = viewModel.formatIndex.value ?: 0

        // The view model stores 1-based weights while spinner positions start at 0. For example, a
        // formatIndex of 2 selects position 1, and the listeners below add 1 back.
        _binding.secondSpinner.setSelection(currentChannel - 1)
        _binding.firstSpinner.setSelection(currentFormat - 1)
        // Every selection also rewrites the ratio label, so the shown shares follow the latest
        // pick.
        _binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.channelIndex.value = position + 1
                updateWeightNotice()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        _binding.firstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.formatIndex.value = position + 1
                updateWeightNotice()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        _binding.secondRadio.setOnClickListener(OpenFileClickListener(this, 0))
        _binding.firstRadio.setOnClickListener(FragmentClickListener(this))
        _binding.button.setOnClickListener(OpenFileClickListener(this, 1))

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_title_mixing_advance)
            setView(_binding.root)
            // The mix listener receives this fragment, while cancel uses a shared listener
            // instance.
            setPositiveButton(R.string.button_mix, ActionClickListener(this@AdvanceMixDialogFragment))
            setNegativeButton(R.string.button_cancel, FileManagerDialogListener.firstInstance)
        }.create()
    }

    /**
     * Each side's share is its weight over the sum of both weights. For example, channelIndex 3
     * and formatIndex 1 give 3 / 4 = 0.75 and 0.25, which are formatted into the label. A null
     * weight counts as 1.
     */
    fun updateWeightNotice() {
        val sourceWeight = viewModel.channelIndex.value ?: 1
        val targetWeight = viewModel.formatIndex.value ?: 1
        val sourceRadio =
            sourceWeight.toDouble() / (sourceWeight + targetWeight).toDouble()
        val targetRadio = (1.0 - sourceRadio)
        val text = String.format(
            getString(R.string.msg_format_audioweightnotice),
            sourceRadio,
            targetRadio
        )
        _binding.label.text = text
    }

    /**
     * AndroidX requires activity-result launchers to be registered before the fragment is started,
     * so registration happens here and not when a click occurs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                CallbackDispatcher(this)
            )
    }
}
