package app.bravevel

/**
 * Returns the editor to its idle state once the import finishes.
 */
class ImportMediaResetCoroutine(private val viewModel: TabEditorViewModel) {
    suspend operator fun invoke() {
        viewModel.setProgress(false, 0, statusText = "")
        // Cleared after the progress bar is hidden.
        viewModel.isEditorEnabled.value = false
    }
}
