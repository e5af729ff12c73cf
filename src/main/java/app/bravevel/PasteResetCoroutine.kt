/*
 * The final paste step, launched after each outcome, calls setProgress with false.
 */
package app.bravevel

suspend fun PasteResetCoroutine(viewModel : TabEditorViewModel){

    viewModel.setProgress(false, 0, "")

}
