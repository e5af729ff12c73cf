/*
 * When invoked, turns on the editor view model's progress with this format and job name.
 */
package app.bravevel

internal class InsertLocalFileJob(
    private val viewModel: TabEditorViewModel,
    private val audioFormat: Int,
    private val jobName: String
) : () -> Unit {

    override fun invoke() {
        viewModel.setProgress(true, audioFormat, jobName)
    }
}
