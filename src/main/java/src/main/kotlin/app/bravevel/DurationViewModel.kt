/*
 * Keeps a duration that starts at 0L and derives durationText from it through
 * FormatterFunction.SIZE_FORMAT, recomputed whenever duration changes while observed.
 */
package app.bravevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class DurationViewModel : ViewModel() {
    val duration: MutableLiveData<Long>
    @JvmField val durationText: LiveData<String>

    init {
        duration = MutableLiveData<Long>().also { it.value = 0L }
        durationText = Transformations.map(duration, FormatterFunction.SIZE_FORMAT)
    }
}
