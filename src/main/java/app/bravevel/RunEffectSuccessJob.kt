/*
 * Pushes a fixed progress value and file path into the view model.
 */
package app.bravevel

class RunEffectSuccessJob(private val viewModel:TabEditorViewModel, private val progress:Int, private val filePath:String) {
    fun run() {
        viewModel.setProgress(true, progress, filePath);
    }
}
