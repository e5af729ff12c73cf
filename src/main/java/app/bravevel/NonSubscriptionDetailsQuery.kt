/*
 * Suspends while the wrapped billing client fetches SKU details for the built parameters, then
 * returns the library's result.
 */
package app.bravevel

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

internal suspend fun PlayBillingClient.queryNonSubscriptionDetails(
    productParams: SkuDetailsParams.Builder
) = _billingClient.querySkuDetails(productParams.build())
