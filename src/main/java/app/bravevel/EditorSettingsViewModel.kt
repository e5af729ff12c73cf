/*
 * Keeps the editor volume as observable state, starting at 100, and derives a status string from
 * each volume change through a formatter.
 */
package app.bravevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class EditorSettingsViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val maxVolume = 500
    @JvmField val minimumVolume = 50
    val defaultVolume = 100

    lateinit var volume : MutableLiveData<Int>
    lateinit var statusMessage : LiveData<String>

    init {
        this.volume = MutableLiveData()
        this.volume.value = this.defaultVolume

        val formatter = StatusMessageFormatter(application, 2)
        // The mapping runs only while statusMessage has an active observer, and then uses the
        // latest volume.
        this.statusMessage = Transformations.map(this.volume, formatter)
    }

}
