/*
 * Shows the progress bar at a given position and path.
 */
package app.bravevel

class PasteResultReport(
    private val viewModel: TabEditorViewModel,
    private val position: Int,
    private val path: String
) {
    fun run() {
        viewModel.setProgress(true, position, path)
    }
}
