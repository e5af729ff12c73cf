/*
 * Builds the voice changer dialog from a data-bound layout backed by EffectViewModel. The three
 * radio buttons hand off to click listener classes. The seek bar keeps selectedStyle and progress
 * in step with its position. Apply and Cancel go to ActionClickListener and a shared cancel
 * listener.
 */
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
import app.binding.VoiceStyleBinding

class VoiceChangerDialogFragment : DialogFragment() {
    /**
     * Obtained through viewModels, so it is scoped to this fragment's own view model store.
     */
    val viewModel by viewModels<EffectViewModel>()

    private lateinit var _binding: VoiceStyleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        _binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_effect_voice_changer,
            null,
            false
        )
        // Needed so LiveData bound in the layout updates the views while the dialog is shown.
        _binding.lifecycleOwner = this
        _binding.setViewModel(viewModel)

        // Each radio sets its preset: style 1, 2 or 3 with strength 80, 20 or -20.
        _binding.firstRadio.setOnClickListener {
            GainClickListener(this, 0).onClick(it)
        }
        _binding.secondRadio.setOnClickListener {
            FragmentClickListener(this).onClick(it)
        }
        _binding.thirdRadio.setOnClickListener {
            GainClickListener(this, 1).onClick(it)
        }

        _binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // An exact preset strength of 80, 20 or -20 maps back to its style 1, 2 or 3; any
                // other position resets the style to 0.
                if (progress == 80) {
                    viewModel.selectedStyle.value = 1
                } else if (progress == 20) {
                    viewModel.selectedStyle.value = 2
                } else if (progress == -20) {
                    viewModel.selectedStyle.value = 3
                } else {
                    viewModel.selectedStyle.value = 0
                }
                // Stored after the style, for user drags and changes made from code alike.
                viewModel.progress.value = progress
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
                EffectDialogClickListener.VOICE_CHANGER_INSTANCE
            )
        return alertDialogBuilder.create()
    }
}
