/*
 * Turns byte counts into a whole percent and hands it, with the finished flag, to the optional
 * callback on the main thread through GlobalScope.
 */
package app.bravevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadProgressListener(
    val progressCallback: ((Int, Boolean) -> Unit)?
) : ProgressListener {
    override fun onProgress(downloadedBytes: Long, contentLength: Long, isFinished: Boolean) {
        val callback = progressCallback
        if (callback != null) {
            // A zero content length gives 0, which avoids division by zero. Otherwise, for
            // example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
            val percent = if (contentLength != 0L) {
                (downloadedBytes * 100 / contentLength).toInt()
            } else {
                0
            }
            GlobalScope.launch(Dispatchers.Main) {
                callback(percent, isFinished)
            }
        }
    }
}
