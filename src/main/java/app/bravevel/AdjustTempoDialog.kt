/*
 * Shows the adjust-tempo settings as an AlertDialog. onCreateDialog inflates the data-bound
 * layout, wires it to a view model scoped to this fragment, and hands the root view to the
 * builder. Apply goes to a DialogResultListener given this fragment, and Cancel goes to the shared
 * DialogDismissListener.instance.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.SeekBarBaseBinding
import com.garnerex.app.android.jfyaudioeditor.R

/** The DialogFragment that holds the AdjustTempo DialogContent. */
class AdjustTempoDialog : DialogFragment() {

    /** Get the Binding of the DialogContent. */
    private lateinit var binding: SeekBarBaseBinding

    /** Get the ViewModel of the DialogContent. */
    val viewModel: EditorSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** Builds the dialog around the inflated DialogContent. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        // A null parent with attachToRoot false is needed because the builder, not a container,
        // takes binding.root as its view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_effect_adjust_tempo,
            null,
            false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_effect_adjusttempo)
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.button_apply, DialogResultListener(this))
        builder.setNegativeButton(R.string.button_cancel, DialogDismissListener.instance)
        return builder.create()
    }
}
