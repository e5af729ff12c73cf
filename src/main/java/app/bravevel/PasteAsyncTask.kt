package app.bravevel

/**
 * Reports paste progress to the view model.
 *
 * Calls setProgress(true, tabIndex, clipboardPath).
 */
class PasteAsyncTask(
    private val viewModel: TabEditorViewModel,
    private val tabIndex: Int,
    private val clipboardPath: String,
) {
    fun run() {
        // Passing true with the tab index and clipboard path is what marks progress as active.
        viewModel.setProgress(true, tabIndex, clipboardPath)
    }
}
