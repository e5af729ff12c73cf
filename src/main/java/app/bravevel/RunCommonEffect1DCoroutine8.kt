package app.bravevel

import kotlinx.coroutines.CoroutineScope

internal class RunCommonEffect1DCoroutine8(
    private val editor: TabEditorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    /**
     * Hides the progress indicator with zero and empty text, then unlocks the editor.
     */
    suspend operator fun invoke() {
        editor.setProgress(false, 0, "")
        editor.isEditorLocked.value = false
    }
}
