/*
 * Holds settings as LiveData that start at an empty keyword, filter type 1, order 3 and a false
 * flag, with cutoffs stored as the strings "38" and "198".
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    var keyword = MutableLiveData<String>("")
    var filterType = MutableLiveData<Int>().apply { value = 1 }
    var filterOrder = MutableLiveData<Int>().apply { value = 3 }
    var enabledFlag = MutableLiveData<Boolean>().apply { value = false }
    var lowCutoff = MutableLiveData<String>("38")
    var highCutoff = MutableLiveData<String>("198")
}
