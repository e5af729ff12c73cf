/*
 * Each invocation calls setProgress on the editor view model with true and the stored position and
 * message.
 */
package app.bravevel

class SaveSelectionResultCoroutine(
    private val viewModel: TabEditorViewModel,
    private val position: Int,
    private val message: String
) {
    operator fun invoke() {
        viewModel.setProgress(true, position, message)
    }
}
