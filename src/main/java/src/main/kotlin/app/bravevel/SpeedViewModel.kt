/*
 * Holds a speed as MutableLiveData<Double>, starting at 0.0 and exposed as a plain Java field.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class SpeedViewModel : ViewModel() {
    @JvmField
    var speed: MutableLiveData<Double>

    init {
        speed = MutableLiveData<Double>().also { it.value = 0.0 }
        Transformations.map(speed, TimecodeFormatterPair.timecodeFormatter)
    }
}
