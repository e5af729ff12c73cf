/*
 * Holds three integer LiveData values for milliseconds, seconds and minutes, each exposed as
 * mapped text for data binding.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class IntervalViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val millisPerUnit = 1000
    @JvmField val secondsPerMinute = 60
    @JvmField val minimumValue = 1

    /**
     * The initial values reuse the constants above: 1000 ms, 60 s and 1 minute.
     */
    @JvmField val millisValue = MutableLiveData(millisPerUnit)
    @JvmField val secondsValue = MutableLiveData(secondsPerMinute)
    @JvmField val minutesValue = MutableLiveData(minimumValue)

    /**
     * Milliseconds use ValueFormatter3.integerToString, while seconds and minutes use plain
     * toString.
     */
    @JvmField
    val millisText: LiveData<String> = Transformations.map(millisValue, ValueFormatter3.integerToString)

    @JvmField
    val secondsText: LiveData<String> = Transformations.map(secondsValue) { it.toString() }

    @JvmField
    val minutesText: LiveData<String> = Transformations.map(minutesValue) { it.toString() }
}
