/*
 * Stops playback with reset on invoke, ignoring its argument.
 */
package app.bravevel

class ResetFlagAction(
    private val target: AudioPlayerViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        target.stopPlayback(mustReset = true)
    }
}
