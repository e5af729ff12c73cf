/*
 * Shows the progress indicator with a given percentage and message; DrawProgressReporter posts its
 * results through it.
 */
package app.bravevel

class MixStatusUpdate(
    private val viewModel: TabEditorViewModel,
    private val statusCode: Int,
    private val message: String
) {
    fun run() {
        viewModel.setProgress(true, statusCode, message)
    }
}
