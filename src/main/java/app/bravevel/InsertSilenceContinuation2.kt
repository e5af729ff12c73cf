/*
 * Stores a position and a message and, when invoked, turns on the editor's progress with them.
 */
package app.bravevel

class InsertSilenceContinuation2(
    private val editor: TabEditorViewModel,
    private val position: Int,
    private val message: String,
) {
    fun invokeSuspend() {
        editor.setProgress(true, position, message)
    }
}
