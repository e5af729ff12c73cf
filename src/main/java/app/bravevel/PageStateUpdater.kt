package app.bravevel

class PageStateUpdater(
    private val viewModel: DownloadViewModel
) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, downloading: Boolean) {
        viewModel.progress.value = progress
        viewModel.downloading.value = true
    }
}
