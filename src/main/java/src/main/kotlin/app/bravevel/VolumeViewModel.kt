package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Volume values range up to 1000 in steps of 10, starting at 100.
 */
class VolumeViewModel(application: Application) : AndroidViewModel(application) {
    val minStep = 10
    val maxValue = 1000
    val initialValue = 100
    var volume: MutableLiveData<Int>
    var volumeText: LiveData<String>

    init {
        volume = MutableLiveData<Int>().also { it.value = initialValue }
        // Text is rebuilt on each volume change by the formatter, using mode 3.
        volumeText = Transformations.map(volume, StatusMessageFormatter(application, 3))
    }
}
