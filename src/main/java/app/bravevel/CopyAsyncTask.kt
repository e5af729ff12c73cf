/*
 * Converts the editor selection into sample positions, runs a library copy from the clipboard file
 * into a fresh temporary PCM path, and reports back on the main thread. Selection and zoom come
 * from TabEditorViewModel. Any nonzero result code shows a failure, and the progress indicator is
 * reset afterward in every case.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Copies the selected region of the editor audio and reports the result
 * on the main thread.
 */
class CopyAsyncTask(
    private val scope: CoroutineScope,
    private val viewModel: TabEditorViewModel,
    private val sourcePath: String,
) {
    fun run() {
        val selStart = viewModel.selectionStart.value ?: 0.0
        val selEnd = viewModel.selectionEnd.value ?: 0.0
        // Missing LiveData values default to 0.0, and a zero zoom makes the whole range run from 0
        // to 0.
        val zoom = viewModel.zoomFactor.value ?: 0.0

        val lib = JGTBraveVelLib.getInstance()
        val editorSamples = lib.GetEditorSamplesPerChannel()

        // Convert the selection into sample positions.
        val cpStart: Long
        val cpEnd: Long
        if (zoom != 0.0) {
            // Example: a selection of 2.0 at zoom 4.0 with 1000 editor samples gives sample 500;
            // toLong truncates any fraction.
            cpStart = (selStart / zoom * editorSamples).toLong()
            cpEnd = (selEnd / zoom * editorSamples).toLong()
        } else {
            cpStart = 0L
            cpEnd = 0L
        }

        val fileToSave = viewModel.getClipboardFileName()
        val destFile = viewModel.createTempPcmPath()
        var wholeSegmentNumber = 1
        // Progress callback; it is built here but not handed to the library.
        val progressCallback: (Int, Int, Int, Int) -> Unit = { segmentValue, _, currentSegmentNumber, amountSegments ->
            var scaleSegmentInternal = if (amountSegments == 0) 0 else {
                // Both scaled values are clamped to 100 before they are posted.
                ScaleCalculator.scale(
                    segmentValue.toDouble(), 100.0,
                    1.0 / amountSegments, (currentSegmentNumber - 1) * (1.0 / amountSegments), 100.0,
                ).toInt().let { if (it > 100) 100 else it }
            }
            val scaleWholeSegment = ScaleCalculator.scale(
                scaleSegmentInternal.toDouble(), 100.0, 1.0 / 1, (wholeSegmentNumber - 1) * (1.0 / 1), 100.0,
            ).toInt().let { if (it <= 100) it else 100 }
            scope.launch(Dispatchers.Main) {
                CopyStatusUpdate(viewModel, scaleWholeSegment, sourcePath).run()
            }
        }

        val resultCode = lib.RunCommand0(
            fileToSave, destFile,
            100,
            cpStart, cpEnd,
        )

        // The progress reset below runs whether or not this failure message is shown.
        if (resultCode != 0) {
            scope.launch(Dispatchers.Main) { viewModel.showOperationFailed(resultCode) }
        }
        scope.launch(Dispatchers.Main) { viewModel.setProgress(false, 0, "") }
    }
}
