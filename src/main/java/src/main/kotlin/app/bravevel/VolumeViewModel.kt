/*
 * Holds a volume starting at initialValue, 100, and a text form made from it by
 * StatusMessageFormatter with the application and 3.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Volume values range from 10 to 1000, starting at 100.
 */
class VolumeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * min and max are only exposed as fields; nothing in this class keeps volume within them.
     */
    @JvmField val min = 10
    @JvmField val max = 1000
    val initialValue = 100
    @JvmField
    var volume: MutableLiveData<Int>
    @JvmField
    var volumeText: LiveData<String>

    init {
        volume = MutableLiveData<Int>().also { it.value = initialValue }
        volumeText = Transformations.map(volume, StatusMessageFormatter(application, 3))
    }
}
