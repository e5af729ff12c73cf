/*
 * Mixes a local audio file into the editor's current selection through the native editor library,
 * then refreshes waveform data and the view model's selection state. Selection times are turned
 * into sample positions with the zoom factor and the total sample count. The mix command is step 1
 * of 2 and the draw-data fetch is step 2, and a non-zero result code skips every later stage. The
 * two reporter classes read a shared step counter, so progress from either stage maps into one
 * overall percentage. LiveData writes go through the main dispatcher, and the last block runs
 * whatever the outcome.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MixFromLocalFileJob(
    private val viewModel: TabEditorViewModel,
    private val filePath: String,
    private val mixMode: Int,
    private val startOffset: Int,
    private val endOffset: Int,
    private val progressMessage: String
) {
    suspend fun run(scope: CoroutineScope) {
        // A missing LiveData value falls back to 0.0.
        val startTime = viewModel.selectionStart.value?.toDouble() ?: 0.0
        val endTime = viewModel.selectionEnd.value?.toDouble() ?: 0.0
        val zoom = viewModel.zoomFactor.value?.toDouble() ?: 0.0
        val lib = JGTBraveVelLib.getInstance()
        val totalSamples = lib.GetEditorSamplesPerChannel().toLong()
        var endSample = 0L
        var startSample = 0L
        // A zero zoom leaves both bounds at sample 0 instead of dividing by zero. Otherwise time /
        // zoom is a fraction of the total: startTime 2.0, zoom 10.0 and 1,000,000 samples give
        // startSample 200,000.
        if (zoom != 0.0) {
            endSample = (endTime / zoom * totalSamples.toDouble()).toLong()
            startSample = (startTime / zoom * totalSamples.toDouble()).toLong()
        }
        var mixResult = 0
        // An IntRef, so reporter objects holding it see the later change to step 2.
        val step = Ref.IntRef()
        step.element = 1
        if (mixResult == 0) {
            step.element = 1
            // Three temporary paths from createTempPcmPath are passed to the library as output
            // targets.
            val outPcmPath = viewModel.createTempPcmPath()
            val outMetaPath = viewModel.createTempPcmPath()
            val outWavePath = viewModel.createTempPcmPath()
            val mixProgress = MixProgressReporter(step, 2, scope, viewModel, progressMessage)
            // Command 104 is given the sample range, source path, mix mode and offsets; any
            // non-zero return is treated as an error code.
            mixResult = lib.RunCommand4SIII(
                outPcmPath,
                outMetaPath,
                outWavePath,
                104,
                startSample,
                endSample,
                filePath,
                mixMode,
                startOffset,
                endOffset
            )
        }
        // The failure is shown on the main thread, and the stages below are skipped because they
        // require mixResult == 0.
        if (mixResult != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(mixResult)
            }
        }
        if (mixResult == 0) {
            // Advancing the shared step puts reporter output in the second of the two stage
            // ranges.
            step.element = 2
            val left = viewModel.drawLeft
            val leftLen = viewModel.drawLeftLength
            val right = viewModel.drawRight
            val rightLen = viewModel.drawRightLength
            val drawProgress = DrawProgressReporter(step, 2, scope, viewModel, progressMessage)
            // Passes the view model's left and right draw buffers with their lengths; the result
            // replaces mixResult, so a failure here also skips the state update.
            mixResult = lib.GetDrawData(left, leftLen, right, rightLen)
        }
        if (mixResult != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(mixResult)
            }
        }
        if (mixResult == 0) {
            val samples = lib.GetEditorSamplesPerChannel()
            val sampleRate = lib.GetEditorInnerSampleRate()
            // Samples per channel divided by the sample rate gives the editor length in seconds,
            // for example 441,000 / 44,100 = 10.0, which becomes the new zoom factor.
            val samplesPerLabel = samples.toDouble() / sampleRate.toDouble()
            // Slice mode keeps the length of the old selection, file mode uses the source file's
            // duration, and any other mode gives a zero-length selection.
            val duration = when (mixMode) {
                MIX_MODE_SLICE -> endTime - startTime
                MIX_MODE_FILE -> lib.GetAudioFileDuration(filePath)
                else -> 0.0
            }
            // The new selection starts at the current selection start and runs for duration; the
            // cursor is placed at its start.
            val selStart = viewModel.selectionStart.value?.toDouble() ?: 0.0
            val selEnd = selStart + duration
            scope.launch(Dispatchers.Main) {
                UpdateMixState(viewModel, samplesPerLabel, selStart, selEnd, selStart).run()
            }
        }
        // Runs on success and on failure, hiding progress and unlocking the editor.
        scope.launch(Dispatchers.Main) {
            viewModel.setProgress(false, 0, "")
            viewModel.isEditorLocked.value = false
        }
    }

    /**
     * Turns a library progress callback into an overall percentage in two passes. The first pass
     * scales it within the current part, using share 1/partCount and offset (currentPart -
     * 1)/partCount. The second pass scales that result within the current step out of totalSteps.
     * Each pass is capped at 100.
     */
    private class MixProgressReporter(
        private val step: Ref.IntRef,
        private val totalSteps: Int,
        private val scope: CoroutineScope,
        private val viewModel: TabEditorViewModel,
        private val message: String
    ) : (Int, Int, Int, Int) -> Unit {
        override fun invoke(progress: Int, stepSize: Int, currentPart: Int, partCount: Int) {
            var stepProgress = 0
            // A partCount of zero skips the part scaling and leaves stepProgress at 0.
            if (partCount != 0) {
                val stepRatio = 1.0 / partCount
                stepProgress = ScaleCalculator.scale(
                    progress,
                    100.0,
                    stepRatio,
                    (currentPart - 1) * stepRatio,
                    100.0
                ).toInt()
                if (stepProgress > 100) {
                    stepProgress = 100
                }
            }
            val combined = ScaleCalculator.scale(
                stepProgress,
                100.0,
                1.0 / totalSteps,
                (step.element - 1) * (1.0 / totalSteps),
                100.0
            ).toInt()
            // Values over 100 are clamped before they are shown.
            if (combined > 100) {
                stepProgress = 100
            } else {
                stepProgress = combined
            }
            // Runs on the main dispatcher, like every other view model update in this job.
            scope.launch(Dispatchers.Main) {
                viewModel.setProgress(true, stepProgress, message)
            }
        }
    }

    /**
     * Does the same percentage mapping as MixProgressReporter but sends the result through
     * MixStatusUpdate, which makes the same setProgress(true, ...) call.
     */
    private class DrawProgressReporter(
        private val step: Ref.IntRef,
        private val totalSteps: Int,
        private val scope: CoroutineScope,
        private val viewModel: TabEditorViewModel,
        private val message: String
    ) : (Int, Int, Int, Int) -> Unit {
        override fun invoke(progress: Int, stepSize: Int, currentPart: Int, partCount: Int) {
            var stepProgress = 0
            if (partCount != 0) {
                val stepRatio = 1.0 / partCount
                stepProgress = ScaleCalculator.scale(
                    progress,
                    100.0,
                    stepRatio,
                    (currentPart - 1) * stepRatio,
                    100.0
                ).toInt()
                if (stepProgress > 100) {
                    stepProgress = 100
                }
            }
            val combined = ScaleCalculator.scale(
                stepProgress,
                100.0,
                1.0 / totalSteps,
                (step.element - 1) * (1.0 / totalSteps),
                100.0
            ).toInt()
            if (combined > 100) {
                stepProgress = 100
            } else {
                stepProgress = combined
            }
            scope.launch(Dispatchers.Main) {
                MixStatusUpdate(viewModel, stepProgress, message).run()
            }
        }
    }

    /**
     * mixMode values that decide how the duration of the new selection is computed.
     */
    companion object {
        private const val MIX_MODE_SLICE = 1
        private const val MIX_MODE_FILE = 2
    }

    /**
     * Applies the editor state after the mix in a single main-thread pass. It sets the new zoom,
     * the selection bounds and the cursor, and turns on the selecting, playback and loading flags.
     */
    private class UpdateMixState(
        private val viewModel: TabEditorViewModel,
        private val samplesPerLabel: Double,
        private val selectionStart: Double,
        private val selectionEnd: Double,
        private val cursorTime: Double
    ) {
        fun run() {
            viewModel.zoomFactor.value = samplesPerLabel
            viewModel.selectionStart.value = selectionStart
            viewModel.selectionEnd.value = selectionEnd
            viewModel.isSelecting.value = true
            viewModel.cursorTime.value = cursorTime
            viewModel.canPlay.value = true
            viewModel.isLoading.value = true
        }
    }
}
