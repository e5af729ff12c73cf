/*
 * Holds one observable status string, starting empty, exposed as a field.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StatusTextViewModel : ViewModel() {
    @JvmField
    var status: MutableLiveData<String> = LiveDataUtils.createLiveData("")
}
