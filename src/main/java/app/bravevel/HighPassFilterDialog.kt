/*
 * Shows the high-pass filter settings as an AlertDialog whose data-bound layout shares a
 * fragment-scoped PlaybackViewModel. Besides the binding, a TextWatcher on the input field copies
 * each parsed edit into viewModel.progress, so typed values reach the model on every text change
 * rather than on Apply. Apply goes to a DialogResultListener given this fragment, and Cancel goes
 * to DialogButtonListener.FOR_HIGH_PASS_FILTER.
 */
package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.AbstractSettingsBinding
import com.garnerex.app.android.jfyaudioeditor.R

/** The DialogFragment that holds the HighPassFilter DialogContent. */
class HighPassFilterDialog : DialogFragment() {

    /** Get the Binding of the DialogContent. */
    private lateinit var binding : AbstractSettingsBinding

    /** Get the ViewModel of the DialogContent. */
    val viewModel: PlaybackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** Builds the dialog around the inflated DialogContent. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        // The layout is inflated without a parent because the builder's dialog takes binding.root
        // as its view.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_effect_high_pass_filter,
                null,
                false
            )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.inputField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Parsing runs on each change. For example, "120" sets progress to 120, while "12a" or
            // a number beyond Int range such as "99999999999" throws and sets 0. A value such as
            // "-5" passes through without clamping.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is not a number counts as 0
                val progress = s?.toString()?.let {
                    try {
                        it.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
                // A null text leaves progress unchanged.
                if (progress != null) {
                    viewModel.progress.value = progress
                }
            }
        })

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_effect_highpassfilter)
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.button_apply, DialogResultListener(this))
        builder.setNegativeButton(R.string.button_cancel, DialogButtonListener.FOR_HIGH_PASS_FILTER)
        return builder.create()
    }
}
