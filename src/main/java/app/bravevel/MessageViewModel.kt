/*
 * Holds a title and a summary as LiveData, each starting empty.
 */
package app.bravevel

import app.bravevel.LiveDataUtils.createLiveData

import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {
    @JvmField
    var title = createLiveData("")
    @JvmField
    var summary = createLiveData("")
}
