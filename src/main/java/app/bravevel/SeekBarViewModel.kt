/*
 * Holds a seek bar's sample count, which starts at 100, with limits of 50 and 200 exposed for the
 * view, and a label that StatusMessageFormatter maps from the count.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class SeekBarViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val minimumSamples = 50

    @JvmField
    val maximumSamples = 200

    val defaultSamples = 100

    @JvmField
    var samplesLiveData = MutableLiveData<Int>().apply { value = defaultSamples }

    @JvmField
    var zoomLabel: LiveData<String> = Transformations.map(samplesLiveData, StatusMessageFormatter(application, 1))


}
