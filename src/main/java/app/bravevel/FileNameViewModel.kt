/*
 * Holds a file name and extension being typed, plus a progress value starting at 0. confirmEnabled
 * and titleText are mapped from progress with Transformations.map, so each is recomputed from the
 * latest progress whenever it changes and they are observed.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class FileNameViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var nameInput = LiveDataUtils.createLiveData("")
    @JvmField
    var extensionInput = LiveDataUtils.createLiveData("")
    @JvmField
    val countdownSeconds = 60
    @JvmField
    var progress = MutableLiveData<Int>().apply { value = 0 }
    @JvmField
    val confirmEnabled: LiveData<Boolean> = Transformations.map(progress, ProgressFormatFunction.invertInstance)
    @JvmField
    val titleText: LiveData<String> = Transformations.map(progress, CountdownLabelFunction(application, 1))
}
