/*
 * Holds phone and code inputs, both starting empty, and a countdown starting at 0. isCounting
 * comes from countdown through ValueConverter.inverter, and countdownText through
 * StatusMessageFormatter with the application and 4.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class TimerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val countdownSeconds = 60
    @JvmField
    var phone: MutableLiveData<String>
    @JvmField
    var code: MutableLiveData<String>
    @JvmField
    var countdown: MutableLiveData<Int>
    @JvmField
    val isCounting: LiveData<Boolean>
    @JvmField
    val countdownText: LiveData<String>

    init {
        phone = LiveDataUtils.createLiveData("")
        code = LiveDataUtils.createLiveData("")
        countdown = MutableLiveData<Int>().also { it.value = 0 }
        // Both mapped values recompute on each countdown change, but only while observed.
        isCounting = Transformations.map<Int, Boolean>(countdown, ValueConverter.inverter)
        countdownText = Transformations.map(countdown, StatusMessageFormatter(application, 4))
    }
}
