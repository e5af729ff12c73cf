/*
 * Stops playback through the view model and posts a position of zero seconds, but only when the
 * stop returns status 0.
 */
package app.bravevel

import kotlinx.coroutines.CoroutineScope

class ResetPositionOnStop(private val viewModel: PlayerViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val status = viewModel.stopPlayback(false)
        if (status == 0) {
            viewModel.positionSeconds.postValue(0.0)
        }
    }
}
