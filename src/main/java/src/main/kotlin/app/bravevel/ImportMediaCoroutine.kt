/*
 * Calls setProgress on the view model with true, the count and the title.
 */
package app.bravevel

suspend fun importMediaCoroutine(
    viewModel: TabEditorViewModel,
    countOfFiles: Int,
    title: String
) {
    viewModel.setProgress(true, countOfFiles, title)
}
