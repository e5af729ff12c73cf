/*
 * Holds a countdown duration as LiveData that starts at TIME_INIT, 1200, and exposes it as text;
 * durationText changes whenever durationLiveData changes.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class CountdownViewModel(application: Application) : AndroidViewModel(application) {

    // The initial time of the countdown timer
    @JvmField
    val TIME_INIT = 1200 * 1
    // Countdown time
    @JvmField
    var durationLiveData = MutableLiveData<Int>()
    @JvmField
    var durationText: LiveData<String> = Transformations.map(durationLiveData) {
        "$it"
    }

    init {
        durationLiveData.value = TIME_INIT
    }
}
