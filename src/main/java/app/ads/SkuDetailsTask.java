package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Callable that asks the billing service for a purchase intent for one SKU.
 */
public final class SkuDetailsTask implements Callable {
    /* Объект BillingClientImpl, клиент биллинга. */
    public final BillingClientImpl client;
    /* Целое число, определение версии API. */
    public final int apiVersion;
    /* Объект SkuDetails, содержит текущую информацию о SKU. */
    public final SkuDetails skuDetails;
    /* Строка, строка о типе SKU. */
    public final String skuType;
    /* Объект Bundle, наполнение сообщения запроса. */
    public final Bundle extras;

    /* Метод запроса к сервису биллинга. */
    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        SkuDetails skuDetails = this.skuDetails;
        Bundle extras = this.extras;

        // The fifth argument is always null; the state passed to the constructor is not kept.
        return client.purchaseListener.getPurchaseIntent(
                apiVersion,
                client.context.getPackageName(),
                skuDetails.a(),
                skuType,
                null,
                extras
        );
    }

    /* Конструктор, принимает клиента, версию API, информацию о SKU, тип SKU, состояние запроса, наполнение сообщения запроса. */
    public SkuDetailsTask(
            BillingClientImpl handler, int apiVersion,
            SkuDetails skuDetails, String stype,
            QueryState state, Bundle extras) {
        // state is accepted but not stored.
        this.client = handler;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = stype;
        this.extras = extras;
    }



}
