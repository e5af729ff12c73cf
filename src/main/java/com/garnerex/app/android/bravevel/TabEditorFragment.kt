/*
 * Drives an audio editing screen: it inflates the editor layout, adds import and publish buttons
 * to the activity toolbar, and turns menu and dialog answers into calls on the activity-scoped
 * TabEditorViewModel. Commands arrive as fragment results keyed by request strings. Each listener
 * reads a bundle value and, where needed, checks for a non-empty selection. It then opens a
 * parameter dialog, navigates, launches a document picker or posts a filter string to the view
 * model. Selection times live in the view model and are turned into sample positions with
 * zoomFactor and the library's samples-per-channel value. The waveform widget reports cursor and
 * selection back through EditorListener, while LiveData observers set up in onCreateView carry
 * model state into the view.
 */
package com.garnerex.app.android.bravevel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.bravevel.AdjustPitchDialogFragment
import app.bravevel.AdjustTempoDialog
import app.bravevel.AdvanceMixDialogFragment
import app.bravevel.AppNameProvider
import app.bravevel.BandRejectFilterDialog
import app.bravevel.BandPassFilterDialog
import app.bravevel.EffectAdjustRateDialog
import app.bravevel.EffectVolumeDialog
import app.bravevel.EqualizerDialogFragment
import app.bravevel.HighPassFilterDialog
import app.bravevel.InsertSilenceDialog
import app.bravevel.LowPassFilterDialog
import app.bravevel.ShareAudioFileLambda
import app.bravevel.SubscriptionViewModel
import app.bravevel.TabEditorCallback
import app.bravevel.TabEditorClickListener
import app.bravevel.TabEditorObserver
import app.bravevel.TabEditorViewModel
import app.bravevel.TimeEntryClickListener
import app.bravevel.TimeSetDialogFragment
import app.bravevel.VoiceChangerDialogFragment
import app.bravevel.PublishDialog as PublishSoundDialogFragment
import app.binding.BraveVelBinding
import app.bravevel.widget.EditorListener
import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements EditorListener so the waveform widget in binding.braveVel can report cursor and
 * selection changes. Those values go straight into the shared view model, where the command
 * handlers below read them.
 */
class TabEditorFragment : Fragment(),
    EditorListener {
    /**
     * Assigned in onCreateView. The fragment-result listeners use it to pause playback, which
     * works because results are only delivered once the fragment is started, after the view
     * exists.
     */
    lateinit var binding: BraveVelBinding
    /**
     * Inflated into the activity's toolbar on each onCreateView and removed again in
     * onDestroyView, so the toolbar carries one copy while this view lives.
     */
    private lateinit var toolbarActionView: View
    @JvmField var sharedDialogHelper: TimeSetDialogFragment? = null
    @JvmField var sharedDialogHelperAlt: TimeSetDialogFragment? = null
    @JvmField var sharedDialogHelperExtra: TimeSetDialogFragment? = null
    private val sharedViewModel: SubscriptionViewModel by activityViewModels()
    /**
     * Scoped to the activity, so other fragments of that activity share the same instance, with
     * its selection, cursor and flags. The instance also survives this fragment's view being
     * recreated.
     */
    val editorViewModel: TabEditorViewModel by activityViewModels()
    /**
     * Local values only: launchFilePicker maps each one to one of the three launchers below, and
     * they are never handed to the system.
     */
    private val importRequestCode = 1
    private val insertRequestCode = 2
    private val mixRequestCode = 3

    /**
     * Each launcher has its own callback, so the code passed to launchFilePicker decides what
     * happens to the picked document.
     */
    private lateinit var importLauncher: ActivityResultLauncher<Intent>
    private lateinit var insertLauncher: ActivityResultLauncher<Intent>
    private lateinit var mixLauncher: ActivityResultLauncher<Intent>

    lateinit var importButton: Button
    lateinit var publishButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the fragment is started, which is why all
        // three launchers are created here rather than when a menu item is chosen.
        importLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled picker, or a result without a URI, does nothing. Otherwise the
                // content URI is read through the activity's ContentResolver.
                val uri = result.data?.data
                if (uri != null) {
                    editorViewModel.importMedia(uri, requireActivity().contentResolver)
                }
            }
        }

        insertLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    // The whole result is handed on, not just the URI; the URI null check only
                    // gates the call.
                    TabEditorObserver(this, 3).onActivityResult(result)
                }
            }
        }

        mixLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    // Same gating as the insert launcher: only a successful result that carries a
                    // URI reaches the mix callback.
                    TabEditorCallback(this, 1).onActivityResult(result)
                }
            }
        }

        // Edit menu commands come back as a string under bundle_value. The separate if blocks act
        // like a switch, because the keys are distinct and at most one can match; a missing value
        // matches none.
        setFragmentResultListener("request_key_dialog_result_editcommands") { _, bundle ->
            // if playing, pause it
            if (editorViewModel.isPlaying.value == true) {
                // Goes through the toggle's own click listener, so the same empty-project check as
                // a user tap applies before playAudio runs.
                binding.toggleButton.performClick()
            }

            val result = bundle.getString("bundle_value")

            if (result == "key_result_edit_undo") {
                editorViewModel.undoAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
            }

            if (result == "key_result_edit_redo") {
                editorViewModel.redoAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
            }

            if (result == "key_result_edit_cut") {
                // Cut, copy and delete need a non-empty selection, and isSelectionValid shows a
                // message when start equals end. Undo, redo and paste run without that check.
                if (isSelectionValid()) {
                    editorViewModel.cutAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
                }
            }

            if (result == "key_result_edit_copy") {
                if (isSelectionValid()) {
                    editorViewModel.copyAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
                }
            }

            if (result == "key_result_edit_paste") {
                editorViewModel.pasteAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
            }

            if (result == "key_result_edit_delete") {
                if (isSelectionValid()) {
                    editorViewModel.deleteAsync(editorViewModel.getResourceString(R.string.progress_title_processing))
                }
            }

            if (result == "key_result_edit_insertvoice") {
                // The recorder destination is opened with bundle_mode 0 here and with 1 from the
                // import menu below; that value is the only difference between the two
                // navigations.
                val args = bundleOf("bundle_mode" to 0)
                findNavController().navigate(R.id.action_navigation_editor_to_fragment_recorder, args)
            }

            if (result == "key_result_edit_insertfromfile") {
                // The picked file arrives in insertLauncher's callback.
                launchFilePicker(insertRequestCode)
            }

            if (result == "key_result_edit_insertfromcloud") {
                findNavController().navigate(
                    R.id.action_navigation_editor_to_navigation_sound_effect_catalog
                )
            }

            if (result == "key_result_edit_insertfromtext") {

            }

            if (result == "key_result_edit_insertsilence") {
                // The dialog is opened with 0.0. The insertsilence listener further down only acts
                // on values above 0.0.
                val tag = getString(R.string.dialog_tag_insertsilence)
                val args = bundleOf(
                    "bundle_value" to 0.0
                )

                val dialog = InsertSilenceDialog()
                dialog.arguments = args
                dialog.show(parentFragmentManager, tag)
            }

            if (result == "key_result_edit_mixfromfile") {
                if (isSelectionValid()) {
                    // Mixing from a file also requires a valid selection; the picked document
                    // reaches mixLauncher's callback.
                    launchFilePicker(mixRequestCode)
                }
            }

            if (result == "key_result_edit_mixfromfileadvance") {
                if (isSelectionValid()) {
                    // A null bound ends the whole listener through the labelled return, so no
                    // dialog opens.
                    val start = editorViewModel.selectionStart.value ?: return@setFragmentResultListener
                    val end = editorViewModel.selectionEnd.value ?: return@setFragmentResultListener

                    // The dialog receives the selection length: a selection from 1.5 to 4.0 gives
                    // 2.5.
                    val time = end - start
                    val tag = getString(R.string.dialog_tag_mixing_advance)
                    val args = bundleOf(
                        "bundle_selected_duration" to time
                    )

                    val dialog = AdvanceMixDialogFragment()
                    dialog.arguments = args
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_edit_mixfromcloud") {
                // The sound track catalog opens only while a valid selection exists.
                if (isSelectionValid()) {
                    findNavController().navigate(
                        R.id.action_navigation_editor_to_navigation_sound_track_catalog
                    )
                }
            }
        }

        // Every effect command here requires a valid selection. Most only open a parameter dialog,
        // and the matching request_key_dialog_result_effect_* listeners below turn the bundle
        // values into commands. Fade in and fade out post their command at once.
        setFragmentResultListener("request_key_dialog_result_effectcommands") { _, bundle ->
            // if playing, pause it
            if (editorViewModel.isPlaying.value == true) {
                binding.toggleButton.performClick()
            }

            val result = bundle.getString("bundle_value")

            if (result == "key_result_effect_voicechanger") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_voicechanger)
                    val dialog = VoiceChangerDialogFragment()
                    // No arguments are set on these effect dialogs before they are shown.
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_adjustrate") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_adjustrate)
                    val dialog = EffectAdjustRateDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_adjusttempo") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_adjusttempo)
                    val dialog = AdjustTempoDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_adjustpitch") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_adjustpitch)
                    val dialog = AdjustPitchDialogFragment()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_adjustvolume") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_adjustvolume)
                    val dialog = EffectVolumeDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_fadein") {
                if (isSelectionValid()) {
                    // Missing values read as 0.0. Each time becomes a sample position as time /
                    // zoomFactor * GetEditorSamplesPerChannel: with start 2.0, end 5.0, zoomFactor
                    // 10.0 and 441000, start is 88200 and end 220500, so nb_samples is 132300.
                    val selectionStart = editorViewModel.selectionStart.value ?: 0.0
                    val selectionEnd = editorViewModel.selectionEnd.value ?: 0.0
                    val zoomFactor = editorViewModel.zoomFactor.value ?: 0.0

                    val lib = JGTBraveVelLib.getInstance()
                    val samplePerSec = lib.GetEditorSamplesPerChannel()

                    var inputStart = 0L
                    var inputEnd = 0L

                    // With zoomFactor 0.0 the division is skipped, both positions stay 0 and the
                    // fade length becomes 0.
                    if (zoomFactor != 0.0) {
                        inputStart = (selectionStart / zoomFactor * samplePerSec).toLong()
                        inputEnd = (selectionEnd / zoomFactor * samplePerSec).toLong()
                    }

                    val nb_samples = inputEnd - inputStart

                    // The fade starts at sample 0 of what the command is applied to and lasts
                    // nb_samples. The format string, the fixed code 107 and the Long for %d are
                    // passed as separate arguments.
                    editorViewModel.postFormattedMessage(
                        "afade=type=in:start_sample=0:nb_samples=%d",
                        107,
                        nb_samples
                    )
                }
            }

            // Same conversion as fade in; only the fade type in the format string and the code 108
            // differ.
            if (result == "key_result_effect_fadeout") {
                if (isSelectionValid()) {
                    val selectionStart = editorViewModel.selectionStart.value ?: 0.0
                    val selectionEnd = editorViewModel.selectionEnd.value ?: 0.0
                    val zoomFactor = editorViewModel.zoomFactor.value ?: 0.0

                    val lib = JGTBraveVelLib.getInstance()
                    val samplePerSec = lib.GetEditorSamplesPerChannel()

                    var inputStart = 0L
                    var inputEnd = 0L

                    if (zoomFactor != 0.0) {
                        inputStart = (selectionStart / zoomFactor * samplePerSec).toLong()
                        inputEnd = (selectionEnd / zoomFactor * samplePerSec).toLong()
                    }

                    val nb_samples = inputEnd - inputStart

                    editorViewModel.postFormattedMessage(
                        "afade=type=out:start_sample=0:nb_samples=%d",
                        108,
                        nb_samples
                    )
                }
            }

            if (result == "key_result_effect_lowpassfilter") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_lowpassfilter)
                    val dialog = LowPassFilterDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_highpassfilter") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_highpassfilter)
                    val dialog = HighPassFilterDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_bandpassfilter") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_bandpassfilter)
                    val dialog = BandPassFilterDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_bandrejectfilter") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_bandrejectfilter)
                    val dialog = BandRejectFilterDialog()
                    dialog.show(parentFragmentManager, tag)
                }
            }

            if (result == "key_result_effect_equalizer") {
                if (isSelectionValid()) {
                    val tag = getString(R.string.dialog_tag_effect_equalizer)
                    val dialog = EqualizerDialogFragment()
                    dialog.show(parentFragmentManager, tag)
                }
            }
        }

        // Import menu: a local file goes through importLauncher, and a new recording opens the
        // recorder with bundle_mode 1.
        setFragmentResultListener("request_key_dialog_result_import") { _, bundle ->
            val result = bundle.getString("bundle_value")

            if (result == "key_result_import_localfile") {
                launchFilePicker(importRequestCode)
            }

            if (result == "key_result_import_newrecord") {
                val args = bundleOf("bundle_mode" to 1)
                findNavController().navigate(R.id.action_navigation_editor_to_fragment_recorder, args)
            }
        }

        // Publish menu. Every save path is built the same way: the app's private files directory,
        // a timestamp and the extension that AppNameProvider.getOutputFormat returns.
        setFragmentResultListener("request_key_dialog_result_publish") { _, bundle ->
            val result = bundle.getString("bundle_value")

            if (result == "key_result_publish_localfile") {
                val appName = AppNameProvider.getOutputFormat(this.requireContext())
                val path = this.requireContext().filesDir.absolutePath
                // Locale.US keeps the digits and separators independent of the device language, so
                // file names always have the same shape.
                val df = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                // Drops the milliseconds: 1234567 ms becomes 1234000, so the name reflects whole
                // seconds.
                val now = Date(System.currentTimeMillis() / 1000L * 1000L)

                // The extension follows the timestamp directly, giving names of the form
                // yyyy-MM-dd-HH-mm-ss plus that extension.
                val fileName = String.format("%s%s", df.format(now), appName.extension)
                val filePath = String.format("%s/%s", path, fileName)
                editorViewModel.saveLocalFileAsync(filePath, editorViewModel.getResourceString(R.string.progress_title_processing))
            }

            if (result == "key_result_publish_social_network") {
                val appName = AppNameProvider.getOutputFormat(this.requireContext())
                val path = this.requireContext().filesDir.absolutePath
                val df = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                val now = Date(System.currentTimeMillis() / 1000L * 1000L)

                val fileName = String.format("%s%s", df.format(now), appName.extension)
                val filePath = String.format("%s/%s", path, fileName)

                // The share helper is built with the same path that saveAndPublishAsync is given.
                val shareVM = ShareAudioFileLambda(filePath, this)
                editorViewModel.saveAndPublishAsync(filePath, shareVM, editorViewModel.getResourceString(R.string.progress_title_processing))
            }

            if (result == "key_result_publish_device") {

            }

            if (result == "key_result_publish_selectionlocalfile") {
                // Saving a selection converts its times to samples in the same way as the fades.
                // With zoomFactor 0.0, both bounds stay 0.
                if (isSelectionValid()) {
                    val appName = AppNameProvider.getOutputFormat(this.requireContext())
                    val path = this.requireContext().filesDir.absolutePath
                    val df = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                    val now = Date(System.currentTimeMillis() / 1000L * 1000L)

                    val fileName = String.format("%s%s", df.format(now), appName.extension)
                    val filePath = String.format("%s/%s", path, fileName)

                    val selectionStart = editorViewModel.selectionStart.value ?: 0.0
                    val selectionEnd = editorViewModel.selectionEnd.value ?: 0.0
                    val zoomFactor = editorViewModel.zoomFactor.value ?: 0.0

                    val lib = JGTBraveVelLib.getInstance()
                    val samplePerSec = lib.GetEditorSamplesPerChannel()

                    var saveStart = 0L
                    var saveEnd = 0L

                    if (zoomFactor != 0.0) {
                        saveStart = (selectionStart / zoomFactor * samplePerSec).toLong()
                        saveEnd = (selectionEnd / zoomFactor * samplePerSec).toLong()
                    }

                    // Start and end sample positions are passed here, not a length as in the
                    // fades.
                    editorViewModel.saveSelectionAsync(filePath, saveStart, saveEnd, editorViewModel.getResourceString(R.string.progress_title_processing))
                }
            }
        }

        setFragmentResultListener("request_key_dialog_result_settime") { _, bundle ->
            val setTimeType = bundle.getInt("bundle_set_time_type")
            val currentValue = bundle.getDouble("bundle_current_value", 0.0)

            // 0 sets the selection start, 1 the selection end (both pushed through isEditing) and 2
            // the cursor (pushed through isSelecting). Any other type is ignored.
            when (setTimeType) {
                0 -> {
                    editorViewModel.selectionStart.value = currentValue
                    editorViewModel.isEditing.value = true
                }

                1 -> {
                    editorViewModel.selectionEnd.value = currentValue
                    editorViewModel.isEditing.value = true
                }

                2 -> {
                    editorViewModel.cursorTime.value = currentValue
                    editorViewModel.isSelecting.value = true
                }
            }
        }

        // Recorder result for the import path. The file path is wrapped as a file URI so it goes
        // through the same importMedia call as a picked document; null or empty names are ignored.
        setFragmentResultListener("request_key_dialog_result_importvoice") { _, bundle ->
            val result = bundle.getString("bundle_full_filename")

            if (result != null && result != "") {
                val uri = Uri.fromFile(File(result))
                editorViewModel.importMedia(uri, requireActivity().contentResolver)
            }
        }

        // Recorded inserts and catalog sound effects both insert by plain file path, and each
        // ignores a null or empty name.
        setFragmentResultListener("request_key_dialog_result_insertvoice") { _, bundle ->
            val result = bundle.getString("bundle_full_filename")

            if (result != null && result != "") {
                editorViewModel.insertFromLocalFile(result)
            }
        }

        setFragmentResultListener("request_key_dialog_result_insertcloud_soundeffect") { _, bundle ->
            val result = bundle.getString("bundle_full_filename")

            if (result != null && result != "") {
                editorViewModel.insertFromLocalFile(result)
            }
        }

        // A catalog track is mixed with the fixed arguments 1, 1 and 1, not with values from the
        // advance-mix dialog.
        setFragmentResultListener("request_key_dialog_result_insertcloud_soundtrack") { _, bundle ->
            val result = bundle.getString("bundle_full_filename")

            if (result != null && result != "") {
                editorViewModel.mixFromLocalFileAsync(
                    result,
                    1,
                    1,
                    1,
                    editorViewModel.getResourceString(R.string.progress_title_processing))
            }
        }

        // getDouble returns 0.0 when the key is missing; the check below skips that, and negative
        // values as well.
        setFragmentResultListener("request_key_dialog_result_insertsilence") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            if (result > 0.0) {
                editorViewModel.insertSilenceAsync(result, editorViewModel.getResourceString(R.string.progress_title_processing))
            }
        }

        // The advance-mix dialog supplies a URI string, bundle_mode and two integer weights. They
        // go to mixFromLocalFile, not the Async variant, together with the activity's
        // ContentResolver.
        setFragmentResultListener("request_key_dialog_result_advancemix") { _, bundle ->
            val contentResolver = requireActivity().contentResolver
            var result = Uri.parse(bundle.getString("bundle_uri"))
            val start = bundle.getInt("bundle_mode")
            val originalWeight = bundle.getInt("bundle_original_weight")
            val mixingWeight = bundle.getInt("bundle_mixing_weight")

            editorViewModel.mixFromLocalFile(result, contentResolver, start, originalWeight, mixingWeight)
        }

        // Voice changer, rate and pitch pass their double to runCommonEffect1D with a fixed code.
        // Tempo and volume post a format string instead.
        setFragmentResultListener("request_key_dialog_result_effect_voicechanger") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            editorViewModel.runCommonEffect1D(114, result)
        }

        setFragmentResultListener("request_key_dialog_result_effect_adjustrate") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            editorViewModel.runCommonEffect1D(112, result)
        }

        setFragmentResultListener("request_key_dialog_result_effect_adjusttempo") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            // The double is handed over for %f together with the fixed code 110.
            editorViewModel.postFormattedMessage(
                "atempo=%f",
                110,
                result
            )
        }

        setFragmentResultListener("request_key_dialog_result_effect_adjustpitch") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            editorViewModel.runCommonEffect1D(113, result)
        }

        setFragmentResultListener("request_key_dialog_result_effect_adjustvolume") { _, bundle ->
            val result = bundle.getDouble("bundle_value")

            editorViewModel.postFormattedMessage(
                "volume=%f",
                109,
                result
            )
        }

        // The filters read an int, so the frequency is formatted with %d.
        setFragmentResultListener("request_key_dialog_result_effect_lowpassfilter") { _, bundle ->
            val result = bundle.getInt("bundle_value")

            editorViewModel.postFormattedMessage(
                "lowpass=frequency=%d",
                115,
                result
            )
        }

        setFragmentResultListener("request_key_dialog_result_effect_highpassfilter") { _, bundle ->
            val result = bundle.getInt("bundle_value")

            editorViewModel.postFormattedMessage(
                "highpass=frequency=%d",
                116,
                result
            )
        }

        // Band-pass and band-reject read a frequency, a width and a width-type index. Any index
        // outside 0 to 3, including a missing key, falls back to HZ, and symbol() supplies the
        // value for %c.
        setFragmentResultListener("request_key_dialog_result_effect_bandpassfilter") { _, bundle ->
            val firstValue = bundle.getInt("bundle_value")
            val secondValue = bundle.getInt("bundle_value2")
            val bandType = when (bundle.getInt("bundle_value3")) {
                0 -> BandWidthType.HZ
                1 -> BandWidthType.OCTAVE
                2 -> BandWidthType.Q_FACTOR
                3 -> BandWidthType.SLOPE
                else -> BandWidthType.HZ
            }

            val stringType = bandType.symbol()

            editorViewModel.postFormattedMessage(
                "bandpass=frequency=%d:width=%d:width_type=%c",
                117,
                firstValue,
                secondValue,
                stringType
            )
        }

        setFragmentResultListener("request_key_dialog_result_effect_bandrejectfilter") { _, bundle ->
            val firstValue = bundle.getInt("bundle_value")
            val secondValue = bundle.getInt("bundle_value2")
            val bandType = when (bundle.getInt("bundle_value3")) {
                0 -> BandWidthType.HZ
                1 -> BandWidthType.OCTAVE
                2 -> BandWidthType.Q_FACTOR
                3 -> BandWidthType.SLOPE
                else -> BandWidthType.HZ
            }

            val stringType = bandType.symbol()

            editorViewModel.postFormattedMessage(
                "bandreject=frequency=%d:width=%d:width_type=%c",
                118,
                firstValue,
                secondValue,
                stringType
            )
        }

        // Key order differs from format order: bundle_value3 holds the width type and
        // bundle_value4 the gain. For example, 1000, 200, type 2 and gain 5 yield frequency=1000,
        // width=200, the Q_FACTOR symbol and gain=5.
        setFragmentResultListener("request_key_dialog_result_effect_equalizer") { _, bundle ->
            val firstValue = bundle.getInt("bundle_value")
            val secondValue = bundle.getInt("bundle_value2")
            val bandValue = bundle.getInt("bundle_value3")
            val thirdValue = bundle.getInt("bundle_value4")
            val bandType = when (bandValue) {
                0 -> BandWidthType.HZ
                1 -> BandWidthType.OCTAVE
                2 -> BandWidthType.Q_FACTOR
                3 -> BandWidthType.SLOPE
                else -> BandWidthType.HZ
            }
            val stringType = bandType.symbol()

            editorViewModel.postFormattedMessage(
                "equalizer=frequency=%d:width=%d:width_type=%c:gain=%d",
                119,
                firstValue,
                secondValue,
                stringType,
                thirdValue
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view model and viewLifecycleOwner lets layout expressions follow
        // LiveData only while this view exists.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tab_editor, container, false)
        binding.setViewModel(editorViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar belongs to the activity, so the action view is added there and must be
        // removed in onDestroyView. Index -1 appends it after the existing children.
        val toolbar = requireActivity().findViewById<View>(R.id.toolbarMain) as Toolbar
        toolbarActionView = requireActivity().layoutInflater.inflate(R.layout.action_toolbar_editor, null)
        toolbar.addView(toolbarActionView, -1)

        val appName = AppNameProvider

        // Manufacturer id 2 gets app_name_jfy_r; id 1 and every other id get app_name.
        if (appName.getManufacturerId() == 1) {
            toolbar.setTitle(R.string.app_name)
        } else if (appName.getManufacturerId() == 2) {
            toolbar.setTitle(R.string.app_name_jfy_r)
        } else {
            toolbar.setTitle(R.string.app_name)
        }

        importButton = toolbarActionView.findViewById(R.id.button_import)
        publishButton = toolbarActionView.findViewById(R.id.button_export)

        // Widget callbacks land in setProgress and setSelection below.
        binding.braveVel.listener = this

        // Playback is paused before the cancel handler runs.
        binding.cancelButton.setOnClickListener {
            if(editorViewModel.isPlaying.value == true) {
                binding.toggleButton.performClick()
            }
            TabEditorClickListener(this, 0).onClick(it)
        }

        importButton.setOnClickListener {
            TabEditorClickListener(this, 1).onClick(it)
        }

        publishButton.setOnClickListener {
            // The publish check uses the total duration (zoomFactor), like the playback buttons.
            // Both treat 0.0 as an empty project.
            val curTime = editorViewModel.zoomFactor.value ?: 0.0
            if (curTime == 0.0) {
                val msg = getString(R.string.msg_project_empty)
                editorViewModel.showMessage(msg)
            } else {
                val tag = this.getString(R.string.dialog_tag_publishsound)
                val dialog = PublishSoundDialogFragment()
                dialog.show(parentFragmentManager, tag)
            }
        }

        // Here a null zoomFactor is not equal to 0.0 and reaches playAudio; the publish and play
        // buttons map null to 0.0 first.
        binding.toggleButton.setOnClickListener {
            if (editorViewModel.zoomFactor.value == 0.0) {
                editorViewModel.showMessage( editorViewModel.getResourceString(R.string.msg_project_empty))
            } else {
                editorViewModel.playAudio()
            }
        }

        binding.playButton.setOnClickListener {
            val curTime = editorViewModel.zoomFactor.value ?: 0.0
            if (curTime == 0.0) {
                val msg = getString(R.string.msg_project_empty)
                editorViewModel.showMessage(msg)
            } else {
                TimeEntryClickListener(this, 1).onClick(it)
            }
        }

        binding.stopButton.setOnClickListener {
            if (editorViewModel.zoomFactor.value == 0.0) {
                editorViewModel.showMessage( editorViewModel.getResourceString(R.string.msg_project_empty))
            } else {
                TabEditorClickListener(this, 3).onClick(it)
            }
        }

        // TYPE_NULL together with no focus keeps the soft keyboard away, so these fields only
        // react to clicks, and each click leads to time entry instead of typing.
        binding.startTimeInput.inputType = InputType.TYPE_NULL
        binding.fadeInInput.inputType = InputType.TYPE_NULL
        binding.fadeOutInput.inputType = InputType.TYPE_NULL

        binding.startTimeInput.isFocusable = false
        binding.fadeInInput.isFocusable = false
        binding.fadeOutInput.isFocusable = false
        binding.endTimeInput.inputType = InputType.TYPE_NULL
        binding.endTimeInput.isFocusable = false

        binding.startTimeInput.setOnClickListener(TimeEntryClickListener(this, 2))

        binding.fadeInInput.setOnClickListener(TimeEntryClickListener(this, 3))

        binding.endTimeInput.setOnClickListener(TabEditorClickListener(this, 4))

        // The time dialog is built inline: its maximum is the current zoomFactor, and type 2 is
        // the value the settime listener maps to cursorTime. It is kept in sharedDialogHelperAlt,
        // so it stays reachable after show.
        binding.fadeOutInput.setOnClickListener {
            sharedDialogHelperAlt = TimeSetDialogFragment()

            val args = bundleOf(
                "bundle_max_value" to editorViewModel.zoomFactor.value,
                "bundle_set_time_type" to 2
            )

            sharedDialogHelperAlt!!.arguments = args

            val tag = getString(R.string.dialog_tag_settime)

            sharedDialogHelperAlt!!.show(parentFragmentManager, tag)
        }

        // True (an empty project) disables publish, the command buttons and the toggle and hides
        // the selection handles; false (after a job) restores them.
        editorViewModel.isEditorLocked.observe(viewLifecycleOwner, TabEditorObserver(this, 0))

        // Switches the icon and the accessibility text together: pause while playing, play
        // otherwise, including when the value is null.
        editorViewModel.isPlaying.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                binding.toggleButton.contentDescription = getString(R.string.audio_menu_toggle_pause_content_description)
                binding.toggleButton.setImageResource(R.drawable.ic_pause)
            } else {
                binding.toggleButton.contentDescription = getString(R.string.audio_menu_toggle_run_content_description)
                binding.toggleButton.setImageResource(R.drawable.ic_play)
            }
        })

        // Set before observing, so each new view first copies the waveform data into the editor.
        editorViewModel.isLoading.value = true

        editorViewModel.isLoading.observe(viewLifecycleOwner, TabEditorObserver(this, 1))

        // Starts in the editing state, so each new view first receives the selection and duration.
        editorViewModel.isEditing.value = true

        editorViewModel.isEditing.observe(viewLifecycleOwner, TabEditorCallback(this, 3))

        // Starts in selecting mode, so each new view first receives the cursor.
        editorViewModel.isSelecting.value = true

        editorViewModel.isSelecting.observe(viewLifecycleOwner, TabEditorObserver(this, 2))

        // The flag is cleared before the Snackbar shows, so each message is shown once.
        editorViewModel.messageShown.observe(viewLifecycleOwner, TabEditorCallback(this, 4))

        return binding.root
    }

    /**
     * Removing the action view keeps the shared toolbar from gathering copies each time the view
     * is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val toolbar = requireActivity().findViewById<View>(R.id.toolbarMain) as Toolbar
        toolbar.removeView(toolbarActionView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Called by the waveform widget; writing cursorTime is its only effect.
     */
    override fun setProgress(progress: Double) {
        editorViewModel.cursorTime.value = progress
    }

    /**
     * canPlay follows the widget's selecting flag. The bounds are stored unchanged, and the later
     * commands read them from the view model.
     */
    override fun setSelection(selecting: Boolean, start: Double, end: Double) {
        editorViewModel.canPlay.value = selecting
        editorViewModel.selectionStart.value = start
        editorViewModel.selectionEnd.value = end
    }

    /**
     * Returns false without a message when a bound is missing, and with a message when start
     * equals end, such as 3.0 and 3.0. Order is not checked, so start 5.0 with end 2.0 passes.
     */
    private fun isSelectionValid(): Boolean {
        val start = editorViewModel.selectionStart.value
        val end = editorViewModel.selectionEnd.value

        if (start == null) {
            return false
        }
        if (end == null) {
            return false
        }

        if (start == end) {
            val msg = getString(R.string.msg_select_is_blank)
            editorViewModel.showMessage(msg)
            return false
        }

        return true
    }

    /**
     * Opens the system document picker for one audio file. CATEGORY_OPENABLE limits it to
     * documents that can be opened as streams, as the ContentResolver reads need.
     */
    private fun launchFilePicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "audio/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }

        // A code other than the three constants launches nothing.
        when (requestCode) {
            importRequestCode -> importLauncher.launch(intent)
            insertRequestCode -> insertLauncher.launch(intent)
            mixRequestCode -> mixLauncher.launch(intent)
        }
    }
}
