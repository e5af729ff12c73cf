/*
 * Holds the download screen's state as LiveData: the downloaded list, a busy flag, a progress
 * value, a title and a percent text derived from progress.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.app.android.jfyaudioeditor.R

class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var downloadedTracks = MutableLiveData<ArrayList<LocalizedText>>()
    @JvmField
    var downloading = MutableLiveData<Boolean>()
    @JvmField
    var progress = MutableLiveData<Int>()
    @JvmField
    var title = MutableLiveData<String>()
    @JvmField
    var progressTitle: LiveData<String>
    @JvmField
    var fileName: String? = null

    init {
        downloading.value = false
        progress.value = 0
        title.value = application.getString(R.string.progress_title_downloading)
        // The text is re-derived from progress each time progress changes, so only progress needs
        // setting; progress starts at 0 so the text has a source value.
        progressTitle = Transformations.map(progress, IntFormatter.PERCENT_FORMATTER)
    }
}
