/*
 * Holds observable purchase-screen state as public fields for Java callers: a search query that
 * starts empty, quantity 1, a not-subscribed flag, and the starting monthly and yearly price
 * strings.
 */
package app.bravevel

import app.bravevel.LiveDataUtils.createLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class PurchaseViewModel  : ViewModel() {
    @JvmField
    var searchQuery: MutableLiveData<String> = createLiveData("")

    @JvmField

    var quantity: MutableLiveData<Int> = MutableLiveData(1)

    @JvmField

    var isSubscribed: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    var priceMonthly: MutableLiveData<String> = createLiveData("$12.99")
    @JvmField
    var priceYearly: MutableLiveData<String> = createLiveData("$69.99")
}
