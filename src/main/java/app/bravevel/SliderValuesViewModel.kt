/*
 * Holds the pitch and tempo slider values as LiveData that start at their maxima, 1000 and 600.
 * Their text forms are derived with map, so the labels follow every value change.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class SliderValuesViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    var pitchValue: MutableLiveData<Int> = MutableLiveData(1000)
    @JvmField
    var tempoValue: MutableLiveData<Int> = MutableLiveData(600)

    @JvmField
    var pitchText: LiveData<String> = Transformations.map(pitchValue) { it.toString() }
    /**
     * Tempo text goes through a shared formatter instead of plain toString.
     */
    @JvmField var tempoText: LiveData<String> = Transformations.map(tempoValue, ValueFormatter.INSTANCE_1)

    @JvmField
    val pitchMax = 1000
    @JvmField
    val tempoMax = 600

}
