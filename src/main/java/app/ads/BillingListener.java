package app.ads;

/**
 * Callbacks for billing connection setup and loss.
 */
public interface BillingListener {

    /* Метод завершения настройки слушателя */
    public abstract void onBillingSetupFinished(BillingResult billingResult);

    /* Метод отключения слушателя */
    public abstract void onBillingServiceDisconnected();

}
