package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the track list and its filter text; filterText is null until something sets it.
 */
class TrackListViewModel2 : ViewModel(){

        var items: MutableLiveData<ArrayList<AudioFileItem>> = MutableLiveData<ArrayList<AudioFileItem>>()

        var filterText : String? = null


}
