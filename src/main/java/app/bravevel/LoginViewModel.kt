/*
 * Holds four login form fields as LiveData strings that start empty, exposed as plain Java fields
 * through @JvmField.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    @JvmField
    var title: MutableLiveData<String> = LiveDataUtils.createLiveData("")
    @JvmField
    var password: MutableLiveData<String> = LiveDataUtils.createLiveData("")

    @JvmField

    var confirmPassword: MutableLiveData<String> = LiveDataUtils.createLiveData("")
    @JvmField
    var validateCode: MutableLiveData<String> = LiveDataUtils.createLiveData("")
}
