/*
 * Turns on the editor's progress state for the given page index and title.
 */
package app.bravevel

class RedoAsyncCoroutine(
    private val editor: TabEditorViewModel,
    private val pageIndex: Int,
    private val pageTitle: String
) {
    fun run() {
        editor.setProgress(true, pageIndex, pageTitle)
    }
}
