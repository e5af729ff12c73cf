package app.bravevel

import kotlinx.coroutines.CoroutineScope

internal class RunCommonEffect1DCoroutine8(
    private val editor: TabEditorViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the progress indicator with zero and empty text, then disables the editor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        editor.setProgress(false, 0, "")
        editor.isEditorEnabled.value = false
    }
}
