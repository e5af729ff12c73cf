package app.bravevel

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that passes the given [purchase] on to the client's suspending purchase handling.
 */
internal fun PlayBillingClient.handlePurchaseCoroutineBlock(purchase: Purchase): suspend CoroutineScope.() -> Unit = {
    handlePurchase(purchase)
}
