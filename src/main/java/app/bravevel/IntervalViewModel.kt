package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class IntervalViewModel(application: Application) : AndroidViewModel(application) {

    private val millisPerUnit = 1000
    private val secondsPerMinute = 60
    private val minimumValue = 1

    /**
     * Milliseconds start at 1000, seconds at 60 and minutes at 1, matching the unit constants
     * above.
     */
    private val millisValue = MutableLiveData(millisPerUnit)
    private val secondsValue = MutableLiveData(secondsPerMinute)
    private val minutesValue = MutableLiveData(minimumValue)

    /**
     * Milliseconds use a shared formatter while seconds and minutes use plain integer text.
     */
    val millisText: LiveData<String> = Transformations.map(millisValue, ValueFormatter3.integerToString)

    val secondsText: LiveData<String> = Transformations.map(secondsValue) { it.toString() }

    val minutesText: LiveData<String> = Transformations.map(minutesValue) { it.toString() }
}
