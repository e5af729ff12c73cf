/*
 * Runs a SKU details query as a suspending call: a listener completes a CompletableDeferred with a
 * SkuDetailsResult, and the method returns deferred.await on the caller's continuation. Early
 * failures (client not ready, empty SKU type, null list, submit returning null) call the listener
 * directly, while a valid request goes to the client with a 30-second timeout on its handler.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import billing.Log;
import continuation.Continuation;
import deferred.CompletableDeferred;
import timeouts.TimeoutRunnable;

public final class SkuDetailsQuery {
    /* Метод получения информации о подробностях SKU */
    @RecentlyNonNull
    public static final Object querySkuDetails(
                                               @RecentlyNonNull BaseClient handler, @RecentlyNonNull SkuDetailsParams params,
                                               @RecentlyNonNull Continuation<? super SkuDetailsResult> dropping) {
        /* Объект CompletableDeferred, принимает результат запроса. */
        final CompletableDeferred deferred = new CompletableDeferred(null);
        /* Объект SkuDetailsListener, обратный вызов информации об SKU. */
        SkuDetailsListener listener = new SkuDetailsListener() {
            // Wraps result and details and completes the deferred awaited below.
            public final void onSkuDetailsResponse( BillingResult result, List<SkuDetails> details) {
                deferred.complete(
                        new SkuDetailsResult(result, details));
            }
        };

        BillingClientImpl client = (BillingClientImpl) handler;
        // A client that is not ready yields SERVICE_DISCONNECTED and submits nothing.
        if (!client.isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
        } else {
            String skuType = params.skuType;
            List<String> skuList = params.skuList;

            // TextUtils.isEmpty is true for both null and "", so either gives DEVELOPER_ERROR.
            if (TextUtils.isEmpty(skuType)) {
                Log.log("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.onSkuDetailsResponse(BillingResults.DEVELOPER_ERROR, null);
            } else if (skuList == null) {
                Log.log("BillingClient", "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                listener.onSkuDetailsResponse(BillingResults.EMPTY_LIST_ERROR, null);
            } else {
                /* Список SKU */
                final ArrayList<SkuItem> skuItems = new ArrayList();
                // A null or empty id throws out of this method instead of reaching the listener,
                // so the deferred is never completed; ["a", ""] throws on the second item, while
                // an empty list is submitted with no items.
                for (String str : skuList) {
                    if (TextUtils.isEmpty(str)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuItems.add(new SkuItem(str));
                }

                // 30000L is milliseconds, 30 seconds; the TimeoutRunnable receives the same
                // listener.
                Future future = client.submitWithTimeout(
                        new SkuDetailsCallable(client, skuType, skuItems, listener),
                        30000L,
                        new TimeoutRunnable(listener),
                        client.getHandler());

                // A null Future means nothing was scheduled, so the client's current result is
                // reported.
                if (future == null) {
                    listener.onSkuDetailsResponse(client.getResult(), null);
                }
            }
        }

        return deferred.await(dropping);
    }

}
