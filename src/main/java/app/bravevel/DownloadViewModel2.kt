/*
 * Holds the download screen's state as LiveData: the URL, the fetched file list, a downloading
 * flag starting false, and progress starting at 0 with a localized title. progressLabel follows
 * progressPercent through PercentFormat.INSTANCE.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.garnerex.app.android.jfyaudioeditor.R

class DownloadViewModel2(application: Application) : AndroidViewModel(application) {
    @JvmField
    var downloadUrl: String? = null
    /**
     * Starts with no value; RemoteFileListCallback sets it after a successful fetch.
     */
    @JvmField
    val fileList: MutableLiveData<ArrayList<LocalizedFileLabel>> = MutableLiveData()

    @JvmField
    val isDownloading = MutableLiveData<Boolean>().apply { value = false }
    @JvmField
    val progressPercent = MutableLiveData<Int>().apply { value = 0 }
    @JvmField
    val progressTitle: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = application.getString(R.string.progress_title_downloading) }
    @JvmField
    val progressLabel: LiveData<String> = Transformations.map(progressPercent, PercentFormat.INSTANCE)
}
