/*
 * Inserts silence into the editor's audio in guarded stages. It first turns the view model's
 * selection times into sample positions. It then runs the library command on two new temporary PCM
 * paths, and after that reloads waveform draw data into the view model's buffers. Each stage runs
 * only while the previous call returned 0, and a nonzero library code is reported through
 * showOperationFailed on the main thread. On success the view model's LiveData values are set to
 * select the inserted span. run does its library work on the calling thread and posts only UI
 * updates through the given scope.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InsertSilenceJob(
    private val viewModel: TabEditorViewModel,
    private val duration: Double,
    private val filePath: String,
) {
    fun run(scope: CoroutineScope) {
        var error = 0
        // Unset LiveData values count as 0.0, so a missing selection maps to sample 0.
        val selectionStart = viewModel.selectionStart.value ?: 0.0
        val selectionEnd = viewModel.selectionEnd.value ?: 0.0
        val zoomFactor = viewModel.zoomFactor.value ?: 0.0
        val lib = JGTBraveVelLib.getInstance()
        val sampleCount = lib.GetEditorSamplesPerChannel()
        var operationStart = 0L
        var operationEnd = 0L
        // Selection times are scaled by their share of zoomFactor. For example, 441000 samples
        // with start 2.0 and zoomFactor 10.0 gives operationStart 88200. A zero zoomFactor skips
        // the division and leaves both positions at 0.
        if (zoomFactor != 0.0) {
            val sampleCount64 = sampleCount.toLong()
            operationStart = (sampleCount64.toDouble() * (selectionStart / zoomFactor)).toLong()
            operationEnd = (sampleCount64.toDouble() * (selectionEnd / zoomFactor)).toLong()
        }
        var progressStage = 1
        if (error == 0) {
            progressStage = 1
            val sourcePath = viewModel.createTempPcmPath()
            val targetPath = viewModel.createTempPcmPath()
            val progressMapper: (Int, Int, Int, Int) -> Unit = { remaining, _, pass, total ->
                val stagePercent = if (total == 0) {
                    0
                } else {
                    val invTotal = 1.0 / total.toDouble()
                    ScaleCalculator.scale(remaining, 100.0, invTotal, invTotal * (pass - 1).toDouble(), 100.0).toInt()
                        .let { if (it > 100) 100 else it }
                }
                val stageWeight = 1.0 / 2.toDouble()
                val stageProgress = ScaleCalculator.scale(stagePercent, 100.0, stageWeight, stageWeight * (progressStage - 1).toDouble(), 100.0).toInt()
                    .let { if (it > 100) 100 else it }
                scope.launch(Dispatchers.Main) {
                    InsertSilenceContinuation(viewModel, stageProgress, filePath)()
                }
            }
            // The returned code becomes the error that gates every later stage.
            error = lib.RunCommand1D(sourcePath, targetPath, 106, operationStart, operationEnd, duration)
        }
        if (error != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(error)
            }
        }
        if (error == 0) {
            progressStage = 2
            val drawLeft = viewModel.drawLeft
            val drawLeftLen = viewModel.drawLeftLength
            val drawRight = viewModel.drawRight
            val drawRightLen = viewModel.drawRightLength
            val progressMapper: (Int, Int, Int, Int) -> Unit = { remaining, _, pass, total ->
                val stagePercent = if (total == 0) {
                    0
                } else {
                    val invTotal = 1.0 / total.toDouble()
                    ScaleCalculator.scale(remaining, 100.0, invTotal, invTotal * (pass - 1).toDouble(), 100.0).toInt()
                        .let { if (it > 100) 100 else it }
                }
                val stageWeight = 1.0 / 2.toDouble()
                val stageProgress = ScaleCalculator.scale(stagePercent, 100.0, stageWeight, stageWeight * (progressStage - 1).toDouble(), 100.0).toInt()
                    .let { if (it > 100) 100 else it }
                scope.launch(Dispatchers.Main) {
                    InsertSilenceContinuation2(viewModel, stageProgress, filePath).invokeSuspend()
                }
            }
            // Fills the view model's left and right draw buffers within their given lengths. It
            // runs only after the edit succeeded.
            error = lib.GetDrawData(drawLeft, drawLeftLen, drawRight, drawRightLen)
        }
        if (error != 0) {
            scope.launch(Dispatchers.Main) {
                viewModel.showOperationFailed(error)
            }
        }
        if (error == 0) {
            // This local shadows the constructor's duration. It holds the new total length,
            // samples per channel divided by the inner rate (for example 441000 / 44100 = 10.0
            // seconds), and becomes zoomFactor.
            val duration = lib.GetEditorSamplesPerChannel().toDouble() / lib.GetEditorInnerSampleRate()
            val newSelectionStart = viewModel.selectionStart.value ?: 0.0
            // The qualified name reaches the inserted silence length, so the new selection covers
            // exactly the inserted span from the old start.
            val newSelectionEnd = newSelectionStart + this@InsertSilenceJob.duration
            scope.launch(Dispatchers.Main) {
                viewModel.zoomFactor.setValue(duration)
                viewModel.selectionStart.setValue(newSelectionStart)
                viewModel.selectionEnd.setValue(newSelectionEnd)
                viewModel.isEditing.setValue(true)
                viewModel.cursorTime.setValue(newSelectionStart)
                viewModel.isSelecting.setValue(true)
                viewModel.isLoading.setValue(true)
            }
        }
        // Runs whether or not a stage failed, so the progress display is always reset.
        scope.launch(Dispatchers.Main) {
            viewModel.setProgress(false, 0, "")
        }
    }
}
