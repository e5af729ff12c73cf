package app.bravevel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.AndroidViewModel

class PitchViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Semitone shift range, symmetric by one octave each way.
     */
    val minSemitone: Int = -12
    val maxSemitone: Int = 12
    var progress: MutableLiveData<Int> = MutableLiveData()
    var progressLabel: LiveData<String>

    init {
        progress.value = 0
        // Label recomputes whenever progress changes; progress starts at 0 so the label has an
        // initial value.
        progressLabel = Transformations.map(progress, ApplicationContextFactory(application, 0))
    }
}
