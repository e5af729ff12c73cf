/*
 * Saves the edited audio to filePath through the audio library and reports back on the main
 * thread. run saves synchronously, posts a failure notice when the result is non-zero, always
 * posts a job that turns progress off, and invokes the callback with 0 only after a successful
 * save. SaveProgressCallback folds per-item progress into one percentage, capped at 100, and posts
 * it with the share title as a progress update.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAndShareJob(private val filePath: String, private val callback: ((Int) -> Unit)?, private val viewModel: TabEditorViewModel, private val shareTitle: String) {
    class ShareFailureJob(private val viewModel: TabEditorViewModel) {
        fun run() {
            viewModel.setProgress(false, 0, "")
        }
    }

    class ShareResultJob(private val viewModel: TabEditorViewModel, private val result: Int) {
        fun run() {
            viewModel.showOperationFailed(result)
        }
    }

    class SaveProgressCallback(private val totalCount: Int, private val scope: CoroutineScope, private val viewModel: TabEditorViewModel, private val shareTitle: String) : Function4<Int, Int, Int, Int, Unit> {
        override fun invoke(total: Int, current: Int, index: Int, itemCount: Int) {
            var result: Int
            // With no items the item stage counts as 0 instead of dividing by zero.
            if (itemCount == 0) {
                result = 0
            } else {
                // progress of the current item mapped into its slice of the whole
                val a = 1.0 / itemCount
                // a is one item's share and b the share of items before this one; for itemCount 4
                // and index 2, a = 0.25 and b = 0.25.
                val b = a * (index - 1).toDouble()
                result = ScaleCalculator.scale((total.toDouble()), 100.toDouble(), a, b, 100.toDouble()).toInt()

                if (result > 100) {
                    result = 100
                }
            }

            // With totalCount 1, as run passes it, a is 1.0 and b is 0.0.
            val a = 1.0 / totalCount
            val b = (totalCount - 1).toDouble() * a
            result = ScaleCalculator.scale(result.toDouble(), 100.toDouble(), a, b, 100.toDouble()).toInt()
            if (result > 100) {
                result = 100
            }


            scope.launch(Dispatchers.Main) { ShareLocalFileJob(viewModel, result, shareTitle).run() }
        }
    }

    fun run(scope: CoroutineScope) {
        val progressCallback = SaveProgressCallback(1, scope, viewModel, shareTitle)
        val result = JGTBraveVelLib.getInstance().SaveToAudioFile(filePath)
        if (result != 0) {
            scope.launch(Dispatchers.Main) { ShareResultJob(viewModel, result).run() }
        }
        scope.launch(Dispatchers.Main) { ShareFailureJob(viewModel).run() }
        if (result == 0) callback?.invoke(result)
    }
}
