package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class EffectViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These are fixed bounds for the effect value, from -100 to 100.
     */
    val minValue = -100
    val maxValue = 100
    var lowValue = MutableLiveData<Int?>().apply { value = 0 }
    var highValue = MutableLiveData<Int?>().apply { value = 0 }
    /**
     * The summary text follows only highValue; changes to lowValue do not update it.
     */
    var summary: LiveData<String?> = Transformations.map(highValue, CountdownLabelFunction(application, 0))
}
