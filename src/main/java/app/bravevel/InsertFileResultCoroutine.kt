/*
 * Forwards the percent and file path to the view model's setProgress with the flag true.
 */
package app.bravevel

internal fun insertFileResultCoroutine(
    vm: TabEditorViewModel, percent: Int, filePath: String
) {
    vm.setProgress(true, percent, filePath)
}
