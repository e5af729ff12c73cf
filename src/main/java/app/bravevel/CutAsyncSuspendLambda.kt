/*
 * A suspend lambda whose invoke only calls the editor view model's setProgress with true, the
 * stored maximum and the title.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope

class CutAsyncSuspendLambda(private val mTabEditorViewModel: TabEditorViewModel, private val mProcessingProgressMax: Int, private val mProcessingTitle: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mTabEditorViewModel.setProgress(true, mProcessingProgressMax, mProcessingTitle)
    }
}
