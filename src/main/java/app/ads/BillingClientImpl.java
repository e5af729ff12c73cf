/*
 * Holds the state of a billing client: a connection state and retry count, the context and
 * handler, volatile references to the connection helper, billing service and service connection,
 * plus flags for supported features and a client version string. SkuDetailsQuery casts its
 * BaseClient to this class and calls isReady, submitWithTimeout, getHandler and getResult to check
 * the connection, run a query under a timeout and report failure.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import billing.BillingService;

public class BillingClientImpl extends BaseClient {
    public int retryCount;
    public volatile int state;

    /* Контекст */
    public Context context;
    /* Управление подключением */
    public volatile ConnectionHelper connectionHelper;
    /* Обработчик */
    public Handler handler;
    /* Сервис */
    public volatile BillingService purchaseListener;
    /* Информация о сервисе */
    public volatile androidx.appcompat.widget.z_2 serviceConnection;

    public boolean connected;
    public boolean featureSupported;
    public boolean subscriptionsSupported;
    public boolean inAppPurchasesSupported;
    public boolean alternativeBillingEnabled;
    public boolean subscriptionUpdateSupported;
    public boolean pendingPurchasesEnabled;
    public boolean priceChangeSupported;
    public String clientVersion;

    public final boolean isReady() {
        throw null;
    }

    public final Handler getHandler() {
        throw null;
    }

    public final BillingResult deliverResult(BillingResult result) {
        throw null;
    }

    public final BillingResult getResult() {
        throw null;
    }

    /**
     * SkuDetailsQuery passes a 30000 ms timeout and this client's own handler, and treats a null
     * Future as a failed submit.
     */
    public final <T> Future<T> submitWithTimeout(
            Callable<T> callable, long timeout,
            Runnable runnable, Handler handler) {
        throw null;
    }

}
