/*
 * Builds an alert dialog around a data-bound slider layout for the adjust-rate effect, backed by a
 * SeekBarViewModel scoped to this fragment. The Apply button hands the result to
 * DialogResultListener, and Cancel uses NoOpDialogClickListener2.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.SliderBaseBinding
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Dialog for the adjust-rate effect.
 */
class EffectAdjustRateDialog : DialogFragment() {

    private lateinit var binding: SliderBaseBinding
    /**
     * viewModels() ties the model to this fragment, so it outlives configuration changes together
     * with the dialog.
     */
    val viewModel: SeekBarViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog returned by super is discarded; only the AlertDialog built below is shown.
        super.onCreateDialog(savedInstanceState)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_effect_adjust_rate,
            null, false
        )
        // A dialog fragment's view lifecycle owner is only available once it has a view, so the
        // fragment itself is the owner here.
        binding.lifecycleOwner = this
        // The model is bound before the dialog is created, so the slider reads its LiveData from
        // the start.
        binding.setViewModel(viewModel)

        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(R.string.dialog_title_effect_adjustrate)
        alert.setView(binding.root)

        alert.setPositiveButton(R.string.button_apply, DialogResultListener(this))
        alert.setNegativeButton(R.string.button_cancel, NoOpDialogClickListener2.INSTANCE)

        return alert.create()
    }

}
