package app.bravevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class PurchaseViewModel  : ViewModel() {
    var searchQuery: MutableLiveData<String> = createLiveData("")

    var quantity: MutableLiveData<Int> = MutableLiveData(1)

    var isSubscribed: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Fixed display strings shown until real prices replace them.
     */
    var priceMonthly: MutableLiveData<String> = createLiveData("$12.99")
    var priceYearly: MutableLiveData<String> = createLiveData("$69.99")
}
