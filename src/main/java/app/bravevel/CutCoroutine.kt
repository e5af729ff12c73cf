/*
 * Calls setProgress with true plus the given duration and path.
 */
package app.bravevel

suspend fun CutCoroutine(viewModel : TabEditorViewModel, duration : Int, path : String){

    viewModel.setProgress(true, duration, path)

}
