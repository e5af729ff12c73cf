package app.bravevel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Subscription state is read from preferences; expiry is stored in epoch seconds.
 */
class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var isSubscribed = MutableLiveData<Boolean>()
    @JvmField
    var expiredTimeStamp = MutableLiveData<Long>()
    // The JFY order screen's state: plan 1 yearly / 2 lifetime, pay channel 3 WeChat / 5 Alipay,
    // the phone number the order is made for, the busy flag while an order is under way and the
    // plans' prices as shown.
    @JvmField
    var planType = MutableLiveData<Int>()
    @JvmField
    var pageIndex = MutableLiveData<Int>()
    @JvmField
    var phoneNumber = MutableLiveData<String>()
    @JvmField
    var loading = MutableLiveData<Boolean>()
    @JvmField
    var yearlyPrice = MutableLiveData<String>()
    @JvmField
    var lifetimePrice = MutableLiveData<String>()

    init {
        val now = System.currentTimeMillis() / 1000
        val sharedPreferences: SharedPreferences = application.applicationContext.getSharedPreferences("gt_preference_name_audio_editor", android.content.Context.MODE_PRIVATE)
        // A missing expiry defaults to 0, which reads as not subscribed; expiry equal to now still
        // counts as subscribed.
        isSubscribed.value = sharedPreferences.getLong("expired_time_stamp", 0) >= now
        // Unlike refreshExpiry, init stores the raw expiry even when it is already past.
        expiredTimeStamp.value = sharedPreferences.getLong("expired_time_stamp", 0)
    }

    fun refreshExpiry() {
        val now = System.currentTimeMillis() / 1000
        val prefs = getApplication<Application>().getSharedPreferences(
            "gt_preference_name_audio_editor",
            android.content.Context.MODE_PRIVATE
        )
        isSubscribed.value = prefs.getLong("expired_time_stamp", 0) >= now
        if (isSubscribed.value == true) {
            expiredTimeStamp.value = prefs.getLong("expired_time_stamp", 0)
        } else {
            // A lapsed subscription is reported with expiry 0 rather than the stored past value.
            expiredTimeStamp.value = 0L
        }
    }
}
