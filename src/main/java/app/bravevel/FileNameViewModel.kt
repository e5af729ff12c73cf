package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class FileNameViewModel(application: Application) : AndroidViewModel(application) {
    var nameInput = LiveDataUtils.createLiveData("")
    var extensionInput = LiveDataUtils.createLiveData("")
    val countdownSeconds = 60
    var progress = MutableLiveData<Int>().apply { value = 0 }
    /**
     * The OK button's enabled state is derived from progress.
     */
    val confirmEnabled: LiveData<Boolean> = Transformations.map(progress, ProgressFormatFunction.INVERT)
    /**
     * The title is recomputed from progress on every change, using the application for resources.
     */
    val titleText: LiveData<String> = Transformations.map(progress, CountdownLabelFunction(application, 1))
}
