package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    /**
     * All four fields start as empty strings, not null.
     */
    var nameText: MutableLiveData<String> = LiveDataUtils.createLiveData("")
    var valueText: MutableLiveData<String> = LiveDataUtils.createLiveData("")

    var hintText: MutableLiveData<String> = LiveDataUtils.createLiveData("")
    var errorText: MutableLiveData<String> = LiveDataUtils.createLiveData("")
}
