/*
 * Restores a stored zoom, selection range and cursor time into the view model and raises its
 * editing, selecting and loading flags, as a suspend block that can be launched.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope

class ImportMediaLevelsCoroutine(
    private val viewModel: TabEditorViewModel,
    private val zoom: Double,
    private val selectionStartRaw: Double,
    private val selectionEndRaw: Double,
    private val cursor: Double
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object be used where a scope-receiving suspend lambda is expected; the scope itself
     * is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        viewModel.zoomFactor.value = zoom
        viewModel.selectionStart.value = selectionStartRaw
        viewModel.selectionEnd.value = selectionEndRaw
        viewModel.isEditing.value = true
        viewModel.cursorTime.value = cursor
        viewModel.isSelecting.value = true
        viewModel.isLoading.value = true
    }
}
