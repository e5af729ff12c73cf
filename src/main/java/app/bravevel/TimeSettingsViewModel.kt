/*
 * Holds a duration starting at 1000 and a maximum starting at 60 as MutableLiveData. Each also has
 * a string label derived through Transformations.map with an INT_STRING formatter, with the two
 * labels using different formatter classes. A label recomputes when its source changes, but only
 * while the label is observed.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class TimeSettingsViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val defaultDuration = 1000
    @JvmField
    val maxMinutes = 60
    @JvmField
    val durationLive = MutableLiveData<Int>().apply { value = defaultDuration }
    @JvmField
    val maxLive = MutableLiveData<Int>().apply { value = maxMinutes }

    @JvmField val durationLabel: LiveData<String> = Transformations.map(durationLive, ValueFormatter2.INT_STRING)
    @JvmField val maxLabel: LiveData<String> = Transformations.map(maxLive, FormatterFunction.INT_STRING)

}
