/*
 * Scales a reported position onto the library's duration for the file and posts both values to the
 * view model.
 */
package app.bravevel

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib

class DurationUpdateLambda(private val filePath: String, private val viewModel: AudioPlayerViewModel) : (Long, Long, Int) -> Unit {

    override fun invoke(position: Long, size: Long, locationIndex: Int) {

        val instance = JGTBraveVelLib.getInstance()

        val audioFileDuration = instance.GetAudioFileDuration(filePath)

        // Zero size posts nothing, so nothing divides by zero; for example, 250 of 1000 with
        // duration 8000 posts 2000.
        if(size != 0L) {

            viewModel.position.postValue(position * audioFileDuration / size)
            viewModel.duration.postValue(audioFileDuration)

        }

    }
}
