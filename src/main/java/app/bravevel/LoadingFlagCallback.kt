/*
 * Clears the download view model's progress to 0 and its downloading flag to false, then forwards
 * the result to the optional callback.
 */
package app.bravevel

class LoadingFlagCallback(
    private val viewModel: DownloadViewModel,
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.progress.value = 0
        viewModel.downloading.value = false

        callback?.invoke(p1)
    }
}
