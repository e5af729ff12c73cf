/*
 * Shows a volume dialog whose layout is data-bound to a VolumeViewModel scoped to this fragment,
 * so the value survives a configuration change. Apply passes the fragment to DialogResultListener,
 * which can read viewModel, and Cancel uses the shared NoOpDialogClickListener3.instance.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.VolumeBindingBase
import com.garnerex.app.android.jfyaudioeditor.R

class EffectVolumeDialog : DialogFragment() {
    val viewModel: VolumeViewModel by viewModels()
    private lateinit var _binding: VolumeBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The parent is null because AlertDialog supplies its own container for the view set
        // below.
        _binding = DataBindingUtil.inflate<VolumeBindingBase>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_effect_adjust_volume,
            null,
            false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        _binding.lifecycleOwner = this
        _binding.setViewModel(viewModel)

        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(R.string.dialog_title_effect_adjustvolume)
            .setView(_binding.root)
            .setPositiveButton(R.string.button_apply, DialogResultListener(this))
            .setNegativeButton(R.string.button_cancel, NoOpDialogClickListener3.instance)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
