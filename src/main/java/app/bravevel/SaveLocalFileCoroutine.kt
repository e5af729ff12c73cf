/*
 * Saves the library's current audio to filePath and reports the outcome through the editor view
 * model. The save runs on the thread that calls invoke, while each UI update is launched on the
 * main dispatcher in the given scope. A nonzero result from SaveToAudioFile is shown as a failure
 * carrying that code. A zero result shows a success message naming the file. In both cases
 * progress is then switched off.
 */
package app.bravevel

import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveLocalFileCoroutine(
    private val filePath: String?,
    private val viewModel: TabEditorViewModel,
    private val label: String
) {
    operator fun invoke(scope: CoroutineScope) {
        var currentStep = 1
        val totalSteps = 1
        // Maps the progress of one part onto the overall percentage.
        val progressCallback: (Int, Int, Int, Int) -> Unit = { progress, _, part, partCount ->
            val rawPercent = if (partCount != 0) {
                val childWeight = 1.0 / partCount
                (ScaleCalculator.scale(progress.toDouble(), 100.0, childWeight, (part - 1).toDouble() * childWeight, 100.0).toInt()).let {
                    if (it > 100) 100 else it
                }
            } else {
                0
            }
            val stepWeight = 1.0 / totalSteps
            val percentage = ScaleCalculator.scale(rawPercent.toDouble(), 100.0, stepWeight, (currentStep - 1).toDouble() * stepWeight, 100.0).toInt().let {
                if (it > 100) 100 else it
            }
            scope.launch(Dispatchers.Main) { viewModel.setProgress(true, percentage, label) }
        }
        val result = JGTBraveVelLib.getInstance().SaveToAudioFile(filePath)
        if (result != 0) {
            scope.launch(Dispatchers.Main) { viewModel.showOperationFailed(result) }
        }
        if (result == 0) {
            // Keeps the text after the last slash, so "/sdcard/a.wav" gives "a.wav"; a null path
            // skips the success message.
            val fileName = filePath?.substringAfterLast("/")
            if (fileName != null) {
                val formatted = viewModel.getResourceString(R.string.msg_format_save_success).format(fileName)
                scope.launch(Dispatchers.Main) { viewModel.showMessage(formatted) }
            }
        }
        scope.launch(Dispatchers.Main) { viewModel.setProgress(false, 0, "") }
    }
}
