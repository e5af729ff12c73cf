/*
 * Runs one native-library editing command over the selected sample range, then reloads the
 * waveform and resets the editor view. The view model's selection is turned into sample indices,
 * the library reads the clipboard file and writes a fresh temp PCM path, and the draw buffers are
 * refilled from the result. Library calls run directly on the thread that calls run, while every
 * view-model update is posted to the main dispatcher through the given scope. A non-zero status
 * skips the later steps and is shown to the user, and the progress display is cleared at the end
 * whatever happened.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope is used only to post UI updates, and filePath is used only as the label of the
 * progress display.
 */
class DeleteAsyncJob(private val scope: CoroutineScope, private val viewModel: TabEditorViewModel, private val filePath:String) {
    fun run() {
        val lib = JGTBraveVelLib.getInstance();
        // A selection value or zoom factor that is not set counts as 0.0, so the range falls back
        // to samples 0 to 0.
        val selectionStart = viewModel.selectionStart.value ?: 0.0;
        val selectionEnd = viewModel.selectionEnd.value ?: 0.0;
        val zoomFactor = viewModel.zoomFactor.value ?: 0.0;

        val samplesPerChannel = lib.GetEditorSamplesPerChannel();
        var startSample = 0L;
        var endSample = 0L;
        // Selection positions are read as parts of the zoom factor, which is later set to the
        // total duration. For example, start 2.0 with zoom 10.0 and 441000 samples gives sample
        // 88200. A zero zoom leaves both ends at 0 and avoids dividing by zero.
        if (zoomFactor != 0.0) {
            startSample = (selectionStart / zoomFactor *samplesPerChannel).toLong();
            endSample = (selectionEnd / zoomFactor * samplesPerChannel).toLong();
        }

        // The command reads the clipboard file and writes to a newly created temp PCM path, so its
        // output never overwrites its input.
        val inputPath = viewModel.getClipboardFileName();
        val outputPath = viewModel.createTempPcmPath();
        var step = 1;
        val type = 105
        var status = lib.RunCommand0(inputPath, outputPath, type, startSample, endSample);
        if (status != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(status);
            }
        }

        if (status == 0) {
            step = 2;
            val carrier = 2;

            // Maps the per-channel progress into the current step of the two-step operation.
            fun dataCallback(
                progress: Int,
                ignored: Int,
                channelIndex: Int,
                channelCount: Int,
            ) {
                var finalProgress = 0;
                if (channelCount != 0) {
                    val percentPerChannel = 1.0 / channelCount;
                    val pieceProgress =
                        (ScaleCalculator.scale(
                            progress, 100.0, percentPerChannel, (channelIndex -1) * percentPerChannel, 100.0
                        )).toInt();
                    finalProgress = if (pieceProgress > 100) 100 else pieceProgress;
                }
                val percentPerCarrier = 1.0 / carrier;
                finalProgress = (ScaleCalculator.scale(
                    finalProgress, 100.0, percentPerCarrier, (step -1) * percentPerCarrier, 100.0
                )). toInt();
                finalProgress = if (finalProgress > 100) 100 else finalProgress;

                scope.launch(Dispatchers.Main) {
                    viewModel.setProgress(true, finalProgress, filePath)
                }
            }
            // The library fills the view model's left and right draw arrays in place. This runs
            // only after the command has returned 0.
            status = lib.GetDrawData(viewModel.drawLeft, viewModel.drawLeftLength, viewModel.drawRight, viewModel.drawRightLength);
        }

        if (status != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(status);
            }
        }

        if (status == 0) {
            val samplesPerChannel = lib.GetEditorSamplesPerChannel();
            val sampleRate = lib.GetEditorInnerSampleRate();

            // Length in samples divided by the sample rate gives the duration, e.g. 441000 / 44100
            // = 10.0.
            val duration = samplesPerChannel.toDouble() / sampleRate;

            scope.launch(Dispatchers.Main) {
                // Setting the zoom factor to the full duration makes later selection positions map
                // onto the whole edited clip.
                viewModel.zoomFactor.setValue(duration);
                // LiveData dispatches on every setValue, so writing the same start value back
                // still notifies observers.
                viewModel.selectionStart.setValue(viewModel.selectionStart.value);
                // The end is set to the start, which shrinks the selection to a single point.
                viewModel.selectionEnd.setValue(viewModel.selectionStart.value);
                viewModel.isEditing.setValue(true);
                viewModel.isLoading.setValue(true);
            }
        }

        // This runs on every path, success or failure, so the progress display never stays
        // visible.
        scope.launch(Dispatchers.Main) {
            viewModel.setProgress(false, 0, "");
        }
    }
}
