/*
 * Callback that receives a billing result with the purchases it concerns.
 */
package app.ads;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    public abstract void onPurchasesUpdated(BillingResult result,
                                            List<Purchase> purchases);
}
