/*
 * Keeps a progress LiveData that starts at 100 and a statusMessage derived from it through
 * IntFormatter.PLAIN_FORMATTER. Each new progress value is re-mapped for observers of the text.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class PlaybackViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val maxLength = 100

    lateinit var progress : MutableLiveData<Int>
    lateinit var statusMessage : LiveData<String>

    init {
        this.progress = MutableLiveData()
        this.progress.value = 100

        // Transformations.map only recomputes while statusMessage itself has an active observer.
        this.statusMessage = Transformations.map(this.progress, IntFormatter.PLAIN_FORMATTER)
    }


}
