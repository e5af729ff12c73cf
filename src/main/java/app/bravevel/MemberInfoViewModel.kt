/*
 * Holds title, subtitle and hint texts, each made by createLiveData from an empty string, plus an
 * enabled flag that starts true.
 */
package app.bravevel

import app.bravevel.LiveDataUtils.createLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MemberInfoViewModel : ViewModel() {
    @JvmField
    var titleText = createLiveData("")
    @JvmField
    var subtitleText = createLiveData("")
    @JvmField
    var hintText = createLiveData("")
    @JvmField
    var enabled = MutableLiveData<Boolean>().apply { value = true }
}
