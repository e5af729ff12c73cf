package app.bravevel

class PageStateUpdater(
    private val viewModel: DownloadViewModel
) : (Int, Boolean) -> Unit {
    /**
     * Every progress report sets downloading again, so a late report brings the downloading state
     * back.
     */
    override fun invoke(progress: Int, isComplete: Boolean) {
        // isComplete is ignored: downloading stays true until LoadingFlagCallback clears it.
        viewModel.progress.value = progress
        viewModel.downloading.value = true
    }
}
