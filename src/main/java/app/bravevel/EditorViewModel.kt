/*
 * Holds editor state as LiveData. Position and duration in seconds start at 0.0, and their display
 * texts follow them through TimeFormatter.PARENTHESIZED, so only the seconds need setting.
 * sourceUri starts null and the title starts empty.
 */
package app.bravevel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class EditorViewModel : ViewModel() {
    @JvmField
    val positionSeconds: MutableLiveData<Double> = MutableLiveData<Double>().apply { value = 0.0 }
    @JvmField
    val durationSeconds: MutableLiveData<Double> = MutableLiveData<Double>().apply { value = 0.0 }

    // derived display values
    @JvmField
    val positionText = Transformations.map(positionSeconds, TimeFormatter.PARENTHESIZED)
    @JvmField
    val durationText = Transformations.map(durationSeconds, TimeFormatter.PARENTHESIZED)

    @JvmField
    var sourceUri: Uri? = null

    @JvmField
    val titleText = LiveDataUtils.createLiveData("")

    /**
     * This index starts at 1, not 0, and so do channelIndex and formatIndex.
     */
    @JvmField
    val sampleRateIndex = MutableLiveData<Int>().apply { value = 1 }
    @JvmField
    val channelIndex = MutableLiveData<Int>().apply { value = 1 }
    @JvmField
    val formatIndex = MutableLiveData<Int>().apply { value = 1 }
}
