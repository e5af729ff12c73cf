/*
 * Shows a bottom sheet of editing commands bound to the activity-scoped SubscriptionViewModel.
 * onCreateView inflates the binding and gives each button a click listener built from this
 * fragment and a numeric code. It then shows or hides the edition-dependent section by
 * manufacturer id, and enables undo, redo and paste from the editor library's current state.
 * sendResult posts a tag as a fragment result and closes the sheet. showUpgradeDialog puts up a
 * separate upgrade prompt.
 */
package app.bravevel

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.binding.EditCommandsBinding
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.media.TimeFormatUtils

class EditCommandsDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this is the same instance the activity and its other
     * fragments receive.
     */
    val viewModel: SubscriptionViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: EditCommandsBinding

    val isProcessing: Boolean
        get() {
            // A null isSubscribed value counts as false.
            return viewModel.isSubscribed.value ?: false
        }

    /**
     * Posts the tag under "bundle_value" on the editcommands request key, then dismisses. The
     * caller listens on that same key string, so both strings must stay in step.
     */
    fun sendResult(tag: String) {
        val result = Bundle()
        result.putString("bundle_value", tag)

        val key = "request_key_dialog_result_editcommands"
        setFragmentResult(key, result)
        dismiss()
    }

    /**
     * The builder only creates the dialog; title, message and buttons are set on the dialog
     * itself. The positive button gets an ActionClickListener bound to this fragment, and the
     * negative button gets the shared EDIT_COMMANDS_INSTANCE listener.
     */
    fun showUpgradeDialog() {
        val appName = AppNameProvider.getAppName(requireContext())
        val message = getString(R.string.msg_prompt_upgrade_to_pro)
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setTitle(appName)
        alertDialog.setMessage(message)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.button_yes_upgrade_to_pro), ActionClickListener(this))
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_no), EffectDialogClickListener.EDIT_COMMANDS_INSTANCE)
        alertDialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to the container, because the framework adds the returned root.
        _binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.dialog_edit_commands, container, false)
        _binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        _binding.setLifecycleOwner(viewLifecycleOwner)

        // The same code appears with both listener classes, so a button is identified by the pair:
        // undo is EditResultClickListener with 0, while info is EditInsertClickListener with 0.
        val editListClickListener = EditResultClickListener(this, 0)
        _binding.buttonUndo.setOnClickListener(editListClickListener)

        val editOpListClickListener = EditInsertClickListener(this, 2)
        _binding.buttonRedo.setOnClickListener(editOpListClickListener)

        val copyClickListener = EditResultClickListener(this, 3)
        _binding.buttonCopy.setOnClickListener(copyClickListener)

        val copyOpListClickListener = EditInsertClickListener(this, 3)
        _binding.buttonCopyOp.setOnClickListener(copyOpListClickListener)

        val pasteClickListener = EditResultClickListener(this, 4)
        _binding.buttonPaste.setOnClickListener(pasteClickListener)

        val pasteOpListClickListener = EditInsertClickListener(this, 4)
        _binding.buttonPasteOp.setOnClickListener(pasteOpListClickListener)

        val cropClickListener = EditResultClickListener(this, 5)
        _binding.buttonCrop.setOnClickListener(cropClickListener)

        val cropOpListClickListener = EditInsertClickListener(this, 5)
        _binding.buttonCropOp.setOnClickListener(cropOpListClickListener)

        val deleteClickListener = EditResultClickListener(this, 6)
        _binding.buttonDelete.setOnClickListener(deleteClickListener)

        val deleteOpListClickListener = EditInsertClickListener(this, 6)
        _binding.buttonDeleteOp.setOnClickListener(deleteOpListClickListener)

        val infoOpListClickListener = EditInsertClickListener(this, 0)
        _binding.buttonInfoOp.setOnClickListener(infoOpListClickListener)

        val propertyOpListClickListener = EditResultClickListener(this, 1)
        _binding.buttonPropertyOp.setOnClickListener(propertyOpListClickListener)

        val mixInOpListClickListener = EditInsertClickListener(this, 1)
        _binding.buttonMixInOp.setOnClickListener(mixInOpListClickListener)

        // Insert silence uses code 2 with EditResultClickListener, while redo uses 2 with
        // EditInsertClickListener.
        val insertSilenceOpListClickListener = EditResultClickListener(this, 2)
        _binding.buttonInsertSilenceOp.setOnClickListener(insertSilenceOpListClickListener)

        // Only manufacturer id 2 shows the edition-dependent layout; id 1 and every other id hide
        // it.
        when (AppNameProvider.getManufacturerId()) {
            1 -> _binding.layoutEditionDependent.setVisibility(View.GONE)
            2 -> _binding.layoutEditionDependent.setVisibility(View.VISIBLE)
            else -> _binding.layoutEditionDependent.setVisibility(View.GONE)
        }

        // These enabled states are read from the library once, when the view is created; nothing
        // in this class updates them afterwards.
        val jgtEditorLib = JGTBraveVelLib.getInstance();
        _binding.buttonUndo.setEnabled(jgtEditorLib.IsEnableUndo());
        _binding.buttonRedo.setEnabled(jgtEditorLib.IsEnableRedo());
        val dataDirectory = TimeFormatUtils.cachePcmPath(requireActivity())
        _binding.buttonPaste.setEnabled(jgtEditorLib.IsEnablePaste(dataDirectory));

        return _binding.root
    }
}
