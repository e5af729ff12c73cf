package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.app.android.jfyaudioeditor.databinding.DialogEffectVoiceChangerBinding

/**
 * Dialog that picks a voice changer preset and level and writes them to its own EffectViewModel.
 */
class VoiceChangerDialogFragment : DialogFragment() {
    private val viewModel by viewModels<EffectViewModel>()

    private lateinit var _binding: DialogEffectVoiceChangerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflated with no parent because AlertDialog supplies the container through setView.
        _binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_effect_voice_changer,
            null,
            false
        )
        // Needed so LiveData bound in the layout updates while the dialog lives.
        _binding.lifecycleOwner = this
        _binding.viewModel = viewModel

        // Each radio maps to a fixed index 0, 1 or 2 in mediumValue.
        _binding.firstRadio.setOnClickListener {
            viewModel.mediumValue.value = 0
        }
        _binding.secondRadio.setOnClickListener {
            viewModel.mediumValue.value = 1
        }
        _binding.thirdRadio.setOnClickListener {
            viewModel.mediumValue.value = 2
        }

        _binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the exact positions 80, 20 and -20 pick presets 1, 2 and 3; any other
                // position resets to 0. The negative case can fire only if the bar's range goes
                // below zero.
                if (progress == 80) {
                    viewModel.lowValue.value = 1
                } else if (progress == 20) {
                    viewModel.lowValue.value = 2
                } else if (progress == -20) {
                    viewModel.lowValue.value = 3
                } else {
                    viewModel.lowValue.value = 0
                }
                // The raw position is always kept, whatever preset was picked.
                viewModel.highValue.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_effect_voicechanger)
            .setView(_binding.root)
            .setPositiveButton(R.string.button_apply, ActionClickListener(this))
            .setNegativeButton(
                R.string.button_cancel,
                EffectDialogClickListener.INSERT_SILENCE_INSTANCE
            )
        return alertDialogBuilder.create()
    }

    private companion object {
        private const val DEFAULT_EFFECT = 0
    }
}
