/*
 * Holds form input as LiveData fields: phone number, passwords, email, real name and a validation
 * code. Each is built by createLiveData from an empty string. An agreement flag starts as true,
 * and @JvmField exposes all of them as plain fields.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravevel.LiveDataUtils.createLiveData

class EditorStateViewModel : ViewModel() {
    @JvmField
    val phoneNumber = createLiveData("")
    @JvmField
    val password = createLiveData("")
    @JvmField
    val confirmPassword = createLiveData("")
    @JvmField
    val agreeMemberAgreement = MutableLiveData<Boolean>().apply { value = true }

    @JvmField
    val email = createLiveData("")
    @JvmField
    val realName = createLiveData("")
    @JvmField
    val validateCode = createLiveData("")
}
