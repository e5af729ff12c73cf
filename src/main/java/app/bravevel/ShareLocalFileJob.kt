/*
 * Shows editor progress; the save callback passes its percent and the share title here.
 */
package app.bravevel

class ShareLocalFileJob(private val viewModel: TabEditorViewModel, private val position: Int, private val path: String) {
    fun run() {
        viewModel.setProgress(true, position, path)
    }
}
