/*
 * Stores the new zoom factor and sets the selection end to start plus the clipboard length, so 2.0
 * plus 1.5 gives 3.5.
 */
package app.bravevel

suspend fun PasteSuccessCoroutine(viewModel : TabEditorViewModel, newZoomFactor : Double, clipboardDuration : Double){

    viewModel.zoomFactor.value = newZoomFactor

    var startTime : Double = viewModel.selectionStart.value ?: 0.0

    val endSelectionTime = startTime + clipboardDuration

    viewModel.selectionStart.value = startTime

    viewModel.selectionEnd.value = endSelectionTime

    viewModel.isEditing.value = true

    viewModel.isLoading.value = true

}
