package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class SliderValuesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Start values equal the maxima below, so both sliders begin at full range.
     */
    var pitchValue: MutableLiveData<Int> = MutableLiveData(1000)
    var tempoValue: MutableLiveData<Int> = MutableLiveData(600)

    var pitchText: LiveData<String> = Transformations.map(pitchValue) { it.toString() }
    /**
     * Pitch uses plain toString while tempo goes through the shared integer formatter.
     */
    var tempoText: LiveData<String> = Transformations.map(tempoValue, ValueFormatter.INTEGER_FORMAT)

    val pitchMax = 1000
    val tempoMax = 600

}
