package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Phone and code entry with a resend countdown of countdownSeconds, which is 60.
 */
class TimerViewModel(application: Application) : AndroidViewModel(application) {
    val countdownSeconds = 60
    var phone: MutableLiveData<String>
    var code: MutableLiveData<String>
    var countdown: MutableLiveData<Int>
    val isCounting: LiveData<Boolean>
    val countdownText: LiveData<String>

    init {
        phone = LiveDataUtils.createLiveData("")
        code = LiveDataUtils.createLiveData("")
        // A countdown of 0 means idle. Both derived values are recomputed from it on every change.
        countdown = MutableLiveData<Int>().also { it.value = 0 }
        isCounting = Transformations.map<Int, Boolean>(countdown, TimeFormatter.IS_COUNTING)
        // Uses formatter mode 4, unlike the volume text, which uses 3.
        countdownText = Transformations.map(countdown, StatusMessageFormatter(application, 4))
    }
}
