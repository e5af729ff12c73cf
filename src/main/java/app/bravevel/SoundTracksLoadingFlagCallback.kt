/*
 * Resets the state's progress and downloading flag, then forwards the result to the optional
 * callback.
 */
package app.bravevel

class SoundTracksLoadingFlagCallback(
    val state: DownloadViewModel2,
    val callback: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        state.progressPercent.value = 0
        state.isDownloading.value = false
        callback?.invoke(downloaded)
    }
}
