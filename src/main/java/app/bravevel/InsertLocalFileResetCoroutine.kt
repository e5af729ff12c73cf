package app.bravevel

/**
 * Returns the editor to idle after the insert finishes.
 */
class InsertLocalFileResetCoroutine(private val viewModel: TabEditorViewModel) {
    suspend operator fun invoke() {
        viewModel.setProgress(false, 0, statusText = "")
        // Cleared after the progress bar is hidden.
        viewModel.isEditorEnabled.value = false
    }
}
