/*
 * When invoked, turns on the editor view model's progress with the save format and target name.
 */
package app.bravevel

internal class SaveLocalFileJob(
    private val viewModel: TabEditorViewModel,
    private val saveFormat: Int,
    private val fileNameOrPath: String
) : () -> Unit {

    override fun invoke() {
        viewModel.setProgress(true, saveFormat, fileNameOrPath)
    }
}
