/*
 * Shows the pitch settings in an alert dialog. onCreateDialog inflates a data-bound layout with no
 * parent, binds it to a PitchViewModel kept in this fragment's own store, and wraps it in an
 * AlertDialog with apply and cancel buttons. The binding field is filled only during
 * onCreateDialog.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.binding.SeekBarBindingBase
import com.garnerex.app.android.jfyaudioeditor.R

class AdjustPitchDialogFragment : DialogFragment() {
    /**
     * Created lazily from this fragment's ViewModelStore on first read, which happens when
     * onCreateDialog binds it.
     */
    val viewModel: PitchViewModel by createViewModelLazy(PitchViewModel::class, { getViewModelStore() })
    lateinit var binding: SeekBarBindingBase

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        super.onCreateDialog(bundle)
        // The parent is null and attachToRoot is false because setView hands the root to the
        // AlertDialog.
        val inflate = DataBindingUtil.inflate<SeekBarBindingBase>(
            LayoutInflater.from(requireContext()), R.layout.dialog_effect_adjust_pitch, null, false
        )
        binding = inflate
        // Views made in onCreateDialog get no view lifecycle when onCreateView is not overridden,
        // so the fragment itself is the owner.
        inflate.setLifecycleOwner(this)
        binding.setPitchModel(viewModel)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_effect_adjustpitch)
        builder.setView(binding.getRoot())
        // The apply listener holds this fragment, and cancel uses a shared instance.
        builder.setPositiveButton(R.string.button_apply, DialogResultListener(this))
        builder.setNegativeButton(R.string.button_cancel, DialogModeListener.ZERO_INSTANCE)
        return builder.create()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
