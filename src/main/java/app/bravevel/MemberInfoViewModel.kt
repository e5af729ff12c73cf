package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MemberInfoViewModel : ViewModel() {
    var titleText = create<String>("")
    var subtitleText = create<String>("")
    var hintText = create<String>("")
    /**
     * The form starts enabled; the three texts start empty.
     */
    var enabled = MutableLiveData<Boolean>().apply { value = true }
}
