/*
 * Reports the paste command's nonzero error code through showOperationFailed.
 */
package app.bravevel

suspend fun PasteFailedCoroutine(viewModel : TabEditorViewModel, errorCode : Int){

    viewModel.showOperationFailed(errorCode)

}
