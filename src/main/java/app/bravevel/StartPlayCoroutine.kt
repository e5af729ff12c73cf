/*
 * Sets the cursor to position over duration (500 of 1000 gives 0.5) and turns selection on.
 */
package app.bravevel

internal fun startPlayCoroutine(vm: TabEditorViewModel, position: Long, duration: Int) {
    vm.cursorTime.value = position.toDouble() / duration.toDouble()
    vm.isSelecting.value = true
}
