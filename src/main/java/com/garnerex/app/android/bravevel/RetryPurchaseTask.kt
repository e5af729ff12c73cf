package com.garnerex.app.android.bravevel

import app.bravevel.PlayBillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs once billing has connected for the lifetime product: looks up the product's details and
 * opens Google Play's purchase flow for it, tagged with the order's object id. Without details
 * nothing is launched.
 */
class RetryPurchaseTask(
    private val productIdentifier: String,
    private val orderObjectId: String?,
    private val fragment: StoreOrderFragment
) {
    suspend fun doInBackground() {
        // These are the same steps as ProductPurchaseTask but against the lifetime query. A
        // missing list or sku ends silently.
        val result = PlayBillingClient.queryLifetimeProduct()
        val skuDetails = result.skuDetailsList?.firstOrNull { it.sku == productIdentifier } ?: return
        // This switches to Main before launching. requireActivity throws if the fragment has
        // detached in the meantime.
        withContext(Dispatchers.Main) {
            PlayBillingClient.launchBillingFlow(skuDetails, orderObjectId, fragment.requireActivity())
        }
    }
}
