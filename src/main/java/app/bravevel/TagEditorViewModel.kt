/*
 * Holds title, artist, album and genre texts, each starting empty, plus the output format, which
 * defaults to MP3.
 */
package app.bravevel

import androidx.lifecycle.ViewModel
import com.garnerex.app.android.bravevel.AudioFormat

class TagEditorViewModel : ViewModel() {
    @JvmField val titleText = LiveDataUtils.createLiveData("")
    @JvmField val artistText = LiveDataUtils.createLiveData("")
    @JvmField val albumText = LiveDataUtils.createLiveData("")
    @JvmField val genreText = LiveDataUtils.createLiveData("")
    var format: AudioFormat = AudioFormat.MP3
}
