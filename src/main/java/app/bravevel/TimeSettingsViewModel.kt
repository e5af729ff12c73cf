package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

internal class TimeSettingsViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Duration starts at 1000 and the maximum at 60; both labels are formatted from the LiveData.
     */
    val defaultDuration = 1000
    val maxMinutes = 60
    val durationLive = MutableLiveData<Int>().apply { value = defaultDuration }
    val maxLive = MutableLiveData<Int>().apply { value = maxMinutes }

    /**
     * The labels follow their sources, updating whenever durationLive or maxLive change.
     */
    val durationLabel = Transformations.map(durationLive, ValueFormatter2)
    val maxLabel = Transformations.map(maxLive, FormatterFunction)

}
