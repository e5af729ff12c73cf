/*
 * Reports a failed draw-data fetch after a paste through showOperationFailed.
 */
package app.bravevel

suspend fun PasteDrawFailedCoroutine(viewModel : TabEditorViewModel, errorCode : Int){

    viewModel.showOperationFailed(errorCode)
}
