package app.ads;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Mutable purchase query state; errorCode starts at 0.
 */
public class QueryState {

    public boolean isDiscounted;
    public String accountId;
    public String offerToken;
    public String sku;
    /* Массив, содержит список с информацией об SKU */
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean isSubscription;
    /* Целое число, сообщение по ошибкам */
    public int errorCode = 0;

}
