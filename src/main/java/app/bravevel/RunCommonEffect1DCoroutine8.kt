package app.bravevel

internal class RunCommonEffect1DCoroutine8(
    private val editor: TabEditorViewModel
) {
    /**
     * Hides the progress indicator with zero and empty text, then disables the editor.
     */
    suspend operator fun invoke() {
        editor.setProgress(false, 0, "")
        editor.isEditorEnabled.value = false
    }
}
