/*
 * When invoked, suspends while the PlayBillingClient's billing client queries SKU details built
 * from the stored params builder, returning the result as Any.
 */
package app.bravevel

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

class QuerySubscriptionCoroutine(
    private val client: PlayBillingClient,
    private val builder: SkuDetailsParams.Builder
) {
    suspend operator fun invoke(): Any {
        return client._billingClient.querySkuDetails(builder.build())
    }
}
