/*
 * Copies each progress report into DownloadViewModel2 and always marks it as downloading.
 * isComplete is not read.
 */
package app.bravevel

internal class ProgressUpdateAction(private val viewModel: DownloadViewModel2) : ((Int, Boolean) -> Unit) {
    override fun invoke(progress: Int, isComplete: Boolean) {
        // Assigning value calls setValue, which must run on the main thread.
        viewModel.progressPercent.value = progress
        viewModel.isDownloading.value = true
    }

}
