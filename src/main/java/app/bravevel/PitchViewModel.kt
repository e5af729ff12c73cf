/*
 * Holds a fixed semitone range from -12 to 12 and a progress value. A text label is mapped from
 * the progress value by StatusMessageFormatter.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.AndroidViewModel

class PitchViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val minSemitone: Int = -12
    @JvmField
    val maxSemitone: Int = 12
    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var progressLabel: LiveData<String>

    init {
        // Progress starts at 0 so the mapped label has a value as soon as it is observed.
        progress.value = 0
        progressLabel = Transformations.map(progress, StatusMessageFormatter(application, 0))
    }
}
