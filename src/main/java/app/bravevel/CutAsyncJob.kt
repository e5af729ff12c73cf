/*
 * Turns the editor selection into a sample range, runs a library command over that range, then
 * refills the waveform draw buffers. The command and the draw-data fetch are chained through err,
 * so each runs only when the one before it returned 0. A failure is reported through
 * showOperationFailed. On success the zoom is reset, the selection is collapsed and the editing
 * and loading flags are raised. Every ViewModel change is launched on the Main dispatcher through
 * scope, and the progress bar is switched off last whatever the outcome.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bravevel.ScaleCalculator.scale as scaleProgress

/** Cut Audio from Selection Position ....................................... */
class CutAsyncJob(
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val filePath: String
) {


    fun run() {
        // Missing LiveData values fall back to 0.0, so an unset selection or zoom gives an empty
        // range at sample 0.
        val selStart = viewModel.selectionStart.value ?: 0.0
        val selEnd   = viewModel.selectionEnd.value ?: 0.0
        val zoom     = viewModel.zoomFactor.value ?: 0.0
        val audio    = JGTBraveVelLib.instance
        val nSpS     = audio.GetEditorSamplesPerChannel()

        // Selection values are divided by zoom, then scaled to samples, e.g. selStart 1.5, zoom
        // 3.0 and nSpS 48000 give 24000; a zero zoom yields 0 to 0 instead of dividing by zero.
        val (cutStartSamples, cutEndSamples) =
            if (zoom != 0.0) {
                (selStart / zoom * nSpS).toLong() to (selEnd / zoom * nSpS).toLong()
            } else {
                0L to 0L
            }

        val pasteData     = viewModel.getClipboardFileName()
        val pasteTempPath = viewModel.createTempPcmPath()

        // overall progress is split over the cut step and the draw data step
        val totalSteps = 2
        // step is a captured var, so both progress lambdas read its current value; each step fills
        // half of the bar, with an offset of (step - 1) * 0.5.
        var step = 1
        val onCutProgress = { pos: Int, _: Int, index: Int, count: Int ->
            var percent = 0
            if (count != 0) {
                // Each of count sub-parts gets 1/count of the bar, offset by the parts before it;
                // e.g. count 4 and index 2 give part 0.25 and offset 0.25.
                val part = 1.0 / count
                percent = scaleProgress(pos, 100.0, part, (index - 1) * part, 100.0).toInt()
                if (percent > 100) percent = 100
            }
            val stepPart = 1.0 / totalSteps
            var total = scaleProgress(percent, 100.0, stepPart, (step - 1) * stepPart, 100.0).toInt()
            if (total > 100) total = 100
            scope.launch(Dispatchers.Main) { viewModel.setProgress(true, total, filePath) }
        }

        //._________________ cut
        var err = audio.RunCommand0(pasteData, pasteTempPath, 101,cutStartSamples, cutEndSamples)
        if (err != 0) { scope.launch(Dispatchers.Main) { viewModel.showOperationFailed(err) } }


        if (err == 0) { // Get Editor Data to DrawData
            // Moving to step 2 shifts any later progress into the second half of the bar.
            step = 2
            val onDrawProgress = { pos: Int, _: Int, index: Int, count: Int ->
                var percent = 0
                if (count != 0) {
                    val part = 1.0 / count
                    percent = scaleProgress(pos, 100.0, part, (index - 1) * part, 100.0).toInt()
                    if (percent > 100) percent = 100
                }
                val stepPart = 1.0 / totalSteps
                var total = scaleProgress(percent, 100.0, stepPart, (step - 1) * stepPart, 100.0).toInt()
                if (total > 100) total = 100
                scope.launch(Dispatchers.Main) { viewModel.setProgress(true, total, filePath) }
            }
            err = audio.GetDrawData(viewModel.drawLeft, viewModel.drawLeftLength, viewModel.drawRight, viewModel.drawRightLength)
        }
        if (err != 0) { scope.launch(Dispatchers.Main) { viewModel.showOperationFailed(err) } }

        if (err == 0) {
            // New zoom is the samples-per-channel count over the inner sample rate, e.g. 96000 /
            // 48000 gives 2.0.
            val zoomExp = audio.GetEditorSamplesPerChannel().toDouble() / audio.GetEditorInnerSampleRate()
            scope.launch(Dispatchers.Main) {
                viewModel.zoomFactor.value = zoomExp
                // The cut range is gone, so the selection is collapsed to an empty range at its
                // start.
                viewModel.selectionEnd.value = viewModel.selectionStart.value
                viewModel.isEditing.value = true
                viewModel.isLoading.value = true
            }
        }

        // Turn off progress bar
        scope.launch(Dispatchers.Main) { viewModel.setProgress(false, 0, "") }
    }
}
