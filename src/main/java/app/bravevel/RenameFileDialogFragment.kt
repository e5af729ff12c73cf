/*
 * Builds a rename dialog whose layout is bound to a TagEditorViewModel scoped to this fragment.
 * The file name and extension from the arguments are written into the view model's text fields
 * before binding; OK hands off to DialogResultListener and Cancel to SilentDialogListenerAlt.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.TextFormBaseBinding
import com.garnerex.app.android.jfyaudioeditor.R

class RenameFileDialogFragment : DialogFragment() {
    val viewModel : TagEditorViewModel by viewModels()
    lateinit var binding : TextFormBaseBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_rename_file, null, false)
        // Setting the lifecycle owner lets the binding observe the view model's LiveData, so field
        // updates reach the layout.
        binding.lifecycleOwner = this
        // With no safe call before let, this block runs even when arguments or the key is missing,
        // writing null to both fields; the name goes to titleText and artistText, the extension to
        // albumText and genreText.
        arguments?.getString("bundle_filename").let {
            viewModel.titleText.value = it
            viewModel.artistText.value = it
        }
        arguments?.getString("bundle_filename_ext").let {
            viewModel.albumText.value = it
            viewModel.genreText.value = it
        }
        binding.setViewModel(viewModel)

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_title_rename)
            setView(binding.root)
            setPositiveButton(R.string.button_ok, DialogResultListener(this@RenameFileDialogFragment))
            setNegativeButton(R.string.button_cancel, SilentDialogListenerAlt.instance)
        }.create()
    }
}
