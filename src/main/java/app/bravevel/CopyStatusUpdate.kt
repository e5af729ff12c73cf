/*
 * Pushes a stored status code and message into the view model's progress display, marking it
 * active.
 */
package app.bravevel

class CopyStatusUpdate(
    private val viewModel: TabEditorViewModel,
    private val statusCode: Int,
    private val message: String
) {
    fun run() {
        viewModel.setProgress(true, statusCode, message)
    }
}
