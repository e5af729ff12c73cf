/*
 * Parse GetCallback that turns a fetched product row into a ValueHolder holding its price and
 * hands it to a two-argument callback. On failure it hands over null with an Error carrying the
 * exception's localized message. When the callback is null, both outcomes do nothing.
 */
package app.bravevel;

import kotlin.jvm.functions.Function2;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ProductFetchCallback
implements GetCallback<ParseObject> {
    public final Function2 callback;
    public final String productIdentifier;

    public ProductFetchCallback(String string,
                                Function2 productCallback) {
        this.productIdentifier = string;
        this.callback = productCallback;
    }

    @Override
    public final void done(ParseObject object,
                           ParseException throwable) {
        ParseObject parseObject = (ParseObject) object;
        ParseException parseException = (ParseException) throwable;
        Function2 productCallback = this.callback;
        if (parseException == null) {
            ValueHolder product = new ValueHolder();
            parseObject.getString("product_name");
            // The price is read as a double and is the only value stored in the holder.
            product.value = parseObject.getDouble("product_price");
            parseObject.getInt("service_time_duration");
            if (productCallback != null) {
                // On success the holder comes first and the error second, and the failure call
                // below mirrors this with null first.
                productCallback.invoke(product, null);
            }
        } else if (productCallback != null) {
            productCallback.invoke(null, new Error(parseException.getLocalizedMessage()));
        }
    }
}
