package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class EditorStateViewModel : ViewModel() {
    val searchQuery = createLiveData("")
    val filterText = createLiveData("")
    val statusText = createLiveData("")
    /**
     * Set directly rather than through createLiveData, so it starts as true.
     */
    val isEnabled = MutableLiveData<Boolean>().apply { value = true }

    /**
     * These three start empty, like the search and status fields above.
     */
    val nameText = createLiveData("")
    val pathText = createLiveData("")
    val formatText = createLiveData("")
}
