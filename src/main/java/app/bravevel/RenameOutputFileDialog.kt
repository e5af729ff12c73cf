/*
 * A dialog for editing an output file's name and choosing its audio format, sharing state with the
 * activity's TagEditorViewModel. onCreateDialog first inflates the binding and copies the name and
 * format number from the fragment arguments into the view model. It then binds the view model and
 * fills a spinner with every AudioFormat, preselecting the current format. Finally it wraps the
 * view in an AlertDialog whose OK button goes to ActionClickListener and whose Cancel button goes
 * to a no-op listener.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.SpinnerBaseBinding
import com.garnerex.app.android.bravevel.AudioFormat
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * 出力Fileの名前を変更する
 */
class RenameOutputFileDialog : DialogFragment() {

    lateinit var binding: SpinnerBaseBinding
    /**
     * activityViewModels returns the instance scoped to the host activity, so values set here are
     * visible to other screens that use the same activity's model.
     */
    val viewModel by activityViewModels<TagEditorViewModel>()
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())

        binding = DataBindingUtil.inflate<SpinnerBaseBinding>(
            inflater,
            R.layout.dialog_rename_outputfile,
            null,
            false
        ).apply {
            // The dialog fragment itself owns the bindings: no fragment view exists here.
            lifecycleOwner = this@RenameOutputFileDialog
        }

        // The file name is stored in artistText. Missing arguments leave it null.
        viewModel.artistText.value = arguments?.getString("bundle_filename")
        // Missing arguments give null and a missing key gives 0, and both fall through to MP3. For
        // example, 4 gives WAV and 7 gives MP3.
        val outputFormat = when (arguments?.getInt("bundle_output_format_ordinal")) {
            1 -> AudioFormat.AAC
            2 -> AudioFormat.M4A
            3 -> AudioFormat.CAF
            4 -> AudioFormat.WAV
            else -> AudioFormat.MP3
        }
        viewModel.format = outputFormat
        // Bound after artistText and format are set, so the layout's first binding pass reads the
        // values from the arguments.
        binding.setViewModel(viewModel)

        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, AudioFormat.values()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinner.apply {
            adapter = arrayAdapter
            // Keeps the last index whose format equals viewModel.format. If none matches,
            // INITIAL_INDEX 0 is selected.
            var selectedIndex = INITIAL_INDEX
            AudioFormat.values().forEachIndexed { index, audioFormat ->
                if (viewModel.format == audioFormat) {
                    selectedIndex = index
                }
            }
            setSelection(selectedIndex)
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_rename)
            .setView(binding.root)
            .setPositiveButton(R.string.button_ok, ActionClickListener(this))
            .setNegativeButton(R.string.button_cancel, NoOpDialogClickListener.INSTANCE)
            .create()
    }


}
