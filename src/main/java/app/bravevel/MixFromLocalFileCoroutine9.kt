/*
 * Restores zoom, selection bounds and cursor time on the editor from values captured at
 * construction, then sets its editing, selecting and loading flags to true.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope

internal class MixFromLocalFileCoroutine9(
    private val editor: TabEditorViewModel,
    private val zoomFactor: Double,
    private val selectionStart: Double,
    private val selectionEnd: Double,
    private val cursorTime: Double
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope is not used; the work runs in the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        editor.zoomFactor.value = zoomFactor
        editor.selectionStart.value = selectionStart
        editor.selectionEnd.value = selectionEnd
        editor.isEditing.value = true
        editor.cursorTime.value = cursorTime
        editor.isSelecting.value = true
        editor.isLoading.value = true
    }
}
