package app.bravevel;

import app.callback.ProductCallback;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Turns a fetched Parse product into a ValueHolder carrying its price.
 */
public final class ProductFetchCallback
implements GetCallback {
    public final ProductCallback callback;
    public final String productIdentifier;

    public ProductFetchCallback(String string,
                                ProductCallback productCallback) {
        this.productIdentifier = string;
        this.callback = productCallback;
    }

    @Override
    public final void done(Object object,
                           Throwable throwable) {
        ParseObject parseObject = (ParseObject) object;
        ParseException parseException = (ParseException) throwable;
        ProductCallback productCallback = this.callback;
        // On success, parseObject is assumed to be non-null.
        if (parseException == null) {
            ValueHolder product = new ValueHolder();
            parseObject.getString("product_name");
            // getDouble yields 0 when the field is missing or not a number.
            product.value = parseObject.getDouble("product_price");
            parseObject.getInt("service_time_duration");
            // A null callback means the result is dropped either way.
            if (productCallback != null) {
                productCallback.onResult(product, null);
            }
        } else if (productCallback != null) {
            // The Parse error reaches the caller only as its localized message.
            productCallback.onResult(null, new Error(parseException.getLocalizedMessage()));
        }
    }
}
