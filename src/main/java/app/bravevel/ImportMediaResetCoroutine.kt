/*
 * Clears the progress display (hidden, zero, empty status text) and then unlocks the editor, in
 * that order.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope

class ImportMediaResetCoroutine(private val viewModel: TabEditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        viewModel.setProgress(false, 0, statusText = "")
        viewModel.isEditorLocked.value = false
    }
}
