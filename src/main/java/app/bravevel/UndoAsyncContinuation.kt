/*
 * Runs an undo in the editor library, then refreshes the view model's draw arrays and view state,
 * posting each UI update through the given scope on the main dispatcher. Each step runs only if
 * the previous one returned 0. A non-zero code from Undo or GetDrawData is passed to
 * showOperationFailed, and the later steps are skipped. The library calls run on the calling
 * thread.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun UndoAsyncContinuation(continuation: CoroutineScope, editorData: TabEditorViewModel, filePath: String): Unit {
    var drawStep = 1
    val jni = JGTBraveVelLib.getInstance()
    var error = jni.Undo()

    if (error != 0) {
        continuation.launch(Dispatchers.Main) {
            editorData.showOperationFailed(error)
        }
    }

    if (error == 0) {
        drawStep = 1

        // Progress reporter for the draw data; it is built but GetDrawData is called without it
        val drawProgress: (Int, Int, Int, Int) -> Unit = { position, chunkSize, dataLength, progressTotal ->
            var progress = 0

            if (progressTotal != 0) {
                // This scaling is skipped when progressTotal is 0, where 1.0 / progressTotal would
                // be infinite; progress then goes into the second scaling as 0.
                progress = ScaleCalculator.scale(
                    position.toDouble(),
                    100.0,
                    1.0 / progressTotal,
                    (dataLength - 1) * (1.0 / progressTotal),
                    100.0
                ).toInt()

                if (progress > 100) {
                    progress = 100
                }
            }

            progress = ScaleCalculator.scale(
                progress.toDouble(),
                100.0,
                1.0 / 1,
                (drawStep - 1) * (1.0 / 1),
                100.0
            ).toInt()

            if (progress > 100) {
                progress = 100
            }

            continuation.launch(Dispatchers.Main) {
                editorData.setProgress(true, progress, filePath)
            }
        }

        // Writes draw data into the view model's left and right arrays, using the sizes held in
        // its length fields.
        error = jni.GetDrawData(
            editorData.drawLeft, editorData.drawLeftLength,
            editorData.drawRight, editorData.drawRightLength
        )

        // This catches GetDrawData failures; an undo failure was reported above.
        if (error != 0) {
            continuation.launch(Dispatchers.Main) {
                editorData.showOperationFailed(error)
            }
        }
    }

    if (error == 0) {

        val samplesPerChannel = jni.GetEditorSamplesPerChannel().toDouble()
        // For example, 441000 samples per channel with an inner rate of 44100 gives a zoom of
        // 10.0.
        val zoomValue = samplesPerChannel / jni.GetEditorInnerSampleRate()
        // Both durations are read on the calling thread before the launch, so the main-thread
        // block gets fixed values. The selection runs from the half duration to the full duration.
        val duration1 = editorData.getHalfEditorDuration()
        val duration2 = editorData.getEditorDuration()

        continuation.launch(Dispatchers.Main) {
            editorData.zoomFactor.setValue(zoomValue)
            editorData.selectionStart.setValue(duration1)
            editorData.selectionEnd.setValue(duration2)
            editorData.isEditing.setValue(true)
            editorData.cursorTime.setValue(0.0)
            editorData.isSelecting.setValue(true)
            editorData.isLoading.setValue(true)
        }
    }

    // Runs whether or not an earlier step failed, clearing the progress display.
    continuation.launch(Dispatchers.Main) {
        editorData.setProgress(false, 0, "")
    }
}
