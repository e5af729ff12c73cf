/*
 * Converts playback progress callbacks into seconds and posts position and duration to the player
 * view model. postValue allows these calls from a background thread.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib

class ProgressUpdater(
    private val filePath: String,
    private val viewModel: PlayerViewModel
) : (Long, Long, Int) -> Unit {
    override fun invoke(position: Long, bytesRead: Long, totalBytes: Int) {
        val durationSeconds = JGTBraveVelLib.getInstance().GetAudioFileDuration(filePath)
        // A zero bytesRead would divide by zero, so that update is dropped. For example, position
        // 500, bytesRead 1,000 and an 8.0 s duration give 4.0 s.
        if (bytesRead != 0L) {
            viewModel.positionSeconds.postValue(position * durationSeconds / bytesRead)
            viewModel.durationSeconds.postValue(durationSeconds)
        }
    }
}
