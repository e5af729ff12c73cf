/*
 * A callable object that, when invoked, passes true with the stored progress and text to the view
 * model's setProgress.
 */
package app.bravevel

internal class InsertFromLocalFileContinuation(private val viewModel: TabEditorViewModel, private val progress: Int, private val progressText: String) {
    operator fun invoke() {
        viewModel.setProgress(true, progress, progressText)
    }
}
