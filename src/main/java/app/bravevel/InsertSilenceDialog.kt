package app.bravevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.DurationBindingBase
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Dialog for entering a silence duration. The value lives in the activity-scoped SpeedViewModel,
 * so the activity and other fragments see the same value.
 */
class InsertSilenceDialog : DialogFragment(){

    val viewModel : SpeedViewModel by activityViewModels()

    lateinit var _binding : DurationBindingBase



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState);

        val layoutView: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_insert_silence,null,false)

        _binding = layoutView as DurationBindingBase

        _binding.lifecycleOwner = activity

        // If there are no arguments this is null, and null is written to speed unchanged.
        val currentValue = this.arguments?.getDouble("bundle_value")

        viewModel.speed.value = currentValue

        _binding.setDurationModel(viewModel)

        // With inputType 0 and no focus, the soft keyboard never opens. A tap goes to
        // FragmentClickListener instead of editing the text.
        _binding.editTextDuration.inputType = 0
        _binding.editTextDuration.isFocusable = false
        _binding.editTextDuration.setOnClickListener(FragmentClickListener(this))



        // Observing with the fragment as owner ties the callback to this dialog's lifecycle.
        viewModel.speed.observe(this,ObserverCallback(this))





        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_insertsilence)
        builder.setView(_binding.root)
        builder.setPositiveButton(R.string.button_ok,ActionClickListener(this))
        builder.setNegativeButton(R.string.button_cancel, DialogModeListener.ONE_INSTANCE)

        val dialog = builder.create()

        return dialog;
    }

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)

       // It goes on the child fragment manager that shows the set-time dialog, so the editor's own
       // set-time listener stays in place.
       // This is registered in onCreate so a result from the set-time dialog is delivered even
       // after recreation. The returned value replaces speed, and it falls back to 0.0 when
       // absent.
       childFragmentManager.setFragmentResultListener("request_key_dialog_result_settime", this) { requestKey: String, result: Bundle ->
           val setTimeType = result.getInt("bundle_set_time_type")
           val currentValue = result.getDouble("bundle_current_value", 0.0)
           viewModel.speed.value= currentValue

       }
   }


}
