/*
 * Wraps a shared BillingClient to connect to Google Play, look up one yearly subscription and one
 * lifetime product, start purchases and record what was bought. Both lateinit fields must be set
 * before any method runs, or the first access throws UninitializedPropertyAccessException. A
 * purchase coming back goes through handlePurchase, which pushes a single expiry timestamp in
 * private shared preferences forward. For purchases not yet acknowledged, it then asks a Parse
 * cloud function to validate each product and acknowledges the purchase with Play. It ends by
 * sending a broadcast.
 */
package app.bravevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.parse.ParseCloud
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlayBillingClient {
   private val SUB_ID= "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly"
    /**
     * Counted in seconds, because handlePurchase adds it to the current epoch time in seconds.
     */
    private val EXPIRED_TIME= 31622400L
    private val LIFE_TIME_ID= "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.lifetime"

    /**
     * Shared by every method here; the caller assigns it and must create it before startConnection
     * is called.
     */
    lateinit var _billingClient: BillingClient
    lateinit var _context: Context

    // Reports 0 once the billing setup succeeded, -1 when the service got disconnected
    fun startConnection(callback: ((Int, Error?) -> Unit)?) {
        _billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                if (callback != null) {
                    callback(-1, Error("Cann't connect google play store."))
                }
            }

            // Any non-zero response code falls through without calling back, so a failed setup
            // leaves the caller waiting.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    callback?.invoke(0, null)
                }
            }
        })
    }

    /**
     * The query runs on Dispatchers.IO, so callers may suspend from the main thread; the result
     * holds the response code and a possibly null detail list.
     */
    suspend fun queryYearlySubscription(): SkuDetailsResult {
        val params = SkuDetailsParams.newBuilder().setSkusList(ArrayList<String>().apply {
            add(SUB_ID)
        }).setType("subs")
        return withContext(Dispatchers.IO) {
                _billingClient.querySkuDetails(params.build())
            }
    }

    /**
     * Same as the yearly query, except that it asks for the in-app product type instead of "subs".
     */
    suspend fun queryLifetimeProduct(): SkuDetailsResult {
        val params = SkuDetailsParams.newBuilder().setSkusList(ArrayList<String>().apply {
            add(LIFE_TIME_ID)
        }).setType(BillingClient.SkuType.INAPP)
        return withContext(Dispatchers.IO) {
            _billingClient.querySkuDetails(params.build())
        }
    }

    suspend fun handlePurchase(purchase: Purchase) {

        // Only completed purchases grant the entitlement.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val ids = purchase.accountIdentifiers
        val obfuscatedAccountId = ids?.obfuscatedAccountId

        val developerPayload: String = purchase.developerPayload
        val isAcknowledged:Boolean = purchase.isAcknowledged
        val isAutoRenewing:Boolean= purchase.isAutoRenewing
        val orderId: String = purchase.orderId
        val originalJson: String = purchase.originalJson
        val packageName:String =purchase.packageName
        val purchaseState:Int = purchase.purchaseState
        val purchaseTime:Long= purchase.purchaseTime
        val purchaseToken:String = purchase.purchaseToken
        val quantity:Int = purchase.quantity
        val signature: String = purchase.signature

        val products = purchase.skus

        // Each product is judged against the stored value read fresh in this loop, so an expiry
        // written for one product is seen by the next product of the same purchase.
        products.forEach { productId ->
            val sharedPreferences = _context.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
            val expiredTimeStamp = sharedPreferences.getLong("expired_time_stamp", 0)
            // Despite the name, this is the current epoch time in seconds.
            val year = System.currentTimeMillis() / 1000
            if (productId == SUB_ID) {
                // The stored expiry only moves forward; a missing key reads as 0, so the first
                // purchase always writes. Example: at 1,700,000,000 a yearly purchase stores
                // 1,731,622,400, but if a lifetime expiry of 4,862,240,000 is already stored, the
                // yearly purchase leaves it unchanged.
                if (year + EXPIRED_TIME > expiredTimeStamp) {
                    _context.getSharedPreferences(
                        "gt_preference_name_audio_editor",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putLong(
                            "expired_time_stamp",
                            year + EXPIRED_TIME
                        )
                        .commit()
                }
            } else if (productId == LIFE_TIME_ID) {
                // A lifetime purchase is stored as one hundred years
                if (year + EXPIRED_TIME * 100 > expiredTimeStamp) {
                    _context.getSharedPreferences(
                        "gt_preference_name_audio_editor",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putLong("expired_time_stamp", year + EXPIRED_TIME * 100)
                        .commit()
                }
            }
        }

        // Validation and acknowledgement happen only once per purchase; an already acknowledged
        // purchase still updates the expiry and the broadcast.
        if (!purchase.isAcknowledged) {
            // Without an account id, no server validation is requested, but the purchase is still
            // acknowledged.
            if (obfuscatedAccountId != null && obfuscatedAccountId != "") {
                products.forEach { productId ->
                    val isSubscription = if (productId == SUB_ID) 1 else 0
                    ParseCloud.callFunctionInBackground<Any>(
                        "validate_googleplay_receipt", hashMapOf<String, String>(
                            "purchase_token" to purchaseToken,
                            "order_object_id" to obfuscatedAccountId,
                            "package_name" to packageName,
                            "product_identifier" to productId,
                            "is_subscription" to isSubscription.toString()
                        ),
                        ParseFunctionCallback({ _, _ -> }, 0)
                    )
                }
            }

            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            // The acknowledgement runs on the IO dispatcher, and this suspend function waits for
            // it before broadcasting.
            val ackPurchaseResult = withContext(Dispatchers.IO) {
                _billingClient.acknowledgePurchase(params.build())
            }
        }
        // Sent for every purchase in the PURCHASED state, so receivers can re-read the expiry
        // after it was stored.
        _context.sendBroadcast(boardcastIntent())
    }


     /**
      * The type extra is 0 and the message is empty for every broadcast built here.
      */
     private fun boardcastIntent():Intent{
        val intent=Intent()
        intent.action= "boardcast_action_transaction"
        intent.putExtra("boardcast_action_transaction_type", 0)
        intent.putExtra("boardcast_action_transaction_message", "")
        return intent
    }

   /**
    * A null account id is sent to Play as an empty string.
    */
   fun launchBillingFlow(skuDetails: SkuDetails, accountId: String?, activity: Activity) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(accountId ?: "")
            .build()
        _billingClient.launchBillingFlow(activity, flowParams)
    }

}
