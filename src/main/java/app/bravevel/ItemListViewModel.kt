/*
 * Holds a LiveData list of LocalizedLabel2 items; no list is set at first.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ItemListViewModel : ViewModel() {
    @JvmField
    var items = MutableLiveData<ArrayList<LocalizedLabel2>>()
}
