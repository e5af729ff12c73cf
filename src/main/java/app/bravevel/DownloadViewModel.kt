package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Holds download state for observers; all values are seeded in init so the first observation never
 * sees null.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    var downloadedTracks = MutableLiveData<ArrayList<SoundEffectItem>>()
    var downloading = MutableLiveData<Boolean>()
    var progress = MutableLiveData<Int>()
    var title = MutableLiveData<String>()
    var progressTitle: LiveData<String>
    var fileName: String? = null

    init {
        downloading.value = false
        progress.value = 0
        title.value = application.getString(R.string.progress_title_downloading)
        // Percent text is derived from progress, so updating progress alone refreshes the label.
        progressTitle = Transformations.map(progress, IntFormatter.PERCENT_FORMATTER)
    }
}
