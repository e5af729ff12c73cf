/*
 * Exposes effect controls to data binding: a fixed range from -100 to 100, plus style and progress
 * LiveData that both start at 0; the summary string is derived from progress by
 * CountdownLabelFunction.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class EffectViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val minValue = -100
    @JvmField
    val maxValue = 100
    @JvmField var selectedStyle = MutableLiveData<Int?>().apply { value = 0 }
    @JvmField var progress = MutableLiveData<Int?>().apply { value = 0 }
    /**
     * The summary text follows only progress; changes to selectedStyle do not update it.
     */
    @JvmField var summary: LiveData<String?> = Transformations.map(progress, CountdownLabelFunction(application, 0))
}
