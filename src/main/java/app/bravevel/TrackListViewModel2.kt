/*
 * Holds a live list of LocalizedLabel items and an optional filter text, both publicly writable.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrackListViewModel2 : ViewModel(){

        @JvmField

        var items: MutableLiveData<ArrayList<LocalizedLabel>> = MutableLiveData<ArrayList<LocalizedLabel>>()

        @JvmField

        var filterText : String? = null


}
