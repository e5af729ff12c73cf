/*
 * Turns the editor view model's progress on with this position and path.
 */
package app.bravevel

class ImportMediaContentJob(private val viewModel: TabEditorViewModel, private val position: Int, private val path: String) {
    fun run() {
        viewModel.setProgress(true, position, path)
    }
}
