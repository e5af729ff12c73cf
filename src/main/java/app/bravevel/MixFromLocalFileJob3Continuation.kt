/*
 * Calls editor.setProgress with true and the given track index and file path.
 */
package app.bravevel

internal fun mixFromLocalFileJob3Continuation(
    editor: TabEditorViewModel,
    trackIndex: Int,
    filePath: String,
): Unit {
    editor.setProgress(true, trackIndex, filePath)
}
