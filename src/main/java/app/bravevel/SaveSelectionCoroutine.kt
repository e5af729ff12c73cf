/*
 * Saves the audio between start and end into outputFile through JGTBraveVelLib, then reports the
 * outcome on the view model. The library returns a status code before any UI work. Each view model
 * update is launched on Dispatchers.Main in the given scope: a failure notice or a success
 * message, then a progress reset.
 */
package app.bravevel

import com.garnerex.app.android.jfyaudioeditor.R
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun saveSelectionCoroutine(
    coroutineScope: CoroutineScope,
    outputFile: String?,
    start: Long,
    end: Long,
    vm: TabEditorViewModel,
    name: String
) {
    val numTasks: Int = 1
    val lambda = l@{ percent: Int, position: Int, index: Int, duration: Int ->
        val percentTask = duration == 0
        val task0: Int = if(percentTask) 0
        else
            ScaleCalculator.scale(
                percent.toDouble(), 100.0, 1.0 / duration, (index - 1) * (1.0 / duration), 100.0)
                .toInt().let {
                    if(it <= 100) it
                    else 100
                }
        val task1: Int =
            ScaleCalculator.scale(
                task0.toDouble(), 100.0, 1.0 / numTasks.toDouble(), (numTasks - 1) * (1.0 / numTasks), 100.0)
                .toInt().let { if(it <= 100) it else 100 }

        coroutineScope.launch(Dispatchers.Main) {
            SaveSelectionResultCoroutine(vm, task1, name).invoke()
        }
        return@l
    }
    val nResult =
        JGTBraveVelLib.getInstance().SaveSelectedToAudioFile(
            outputFile, start, end)
    // Any non-zero status goes to showOperationFailed, so this branch and the success branch never
    // both run.
    if (nResult != 0) {
        coroutineScope.launch(Dispatchers.Main) { vm.showOperationFailed(nResult) }
    }
    if(0 == nResult) {
        // Only the part after the last slash is shown: /music/clip.mp3 gives clip.mp3, a path with
        // no slash is kept whole, and a null outputFile skips the message.
        val fileName = outputFile?.substringAfterLast("/")
        if (fileName != null) {
            val text = vm.getResourceString(R.string.msg_format_save_success)
            val caption = String.format(text, fileName)
            coroutineScope.launch(Dispatchers.Main) { vm.showMessage(caption) }
        }
    }
    // Launched on success and failure alike, calling setProgress with false and 0.
    coroutineScope.launch(Dispatchers.Main) {
        vm.setProgress(false, 0, "")
    }
}
