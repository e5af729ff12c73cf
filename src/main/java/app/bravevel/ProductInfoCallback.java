/*
 * Turns a fetched product row into an EffectSettings and hands it to the callback, with type taken
 * from order_status and name from product_identifier. On failure the callback gets null and an
 * Error carrying the exception's localized message.
 */
package app.bravevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ProductInfoCallback implements GetCallback<ParseObject> {
    public final Function2<? super EffectSettings, ? super Error, Unit> callback;

    public ProductInfoCallback(Function2<? super EffectSettings, ? super Error, Unit> callback) {
        this.callback = callback;
    }

    public void done(ParseObject value, ParseException parseExc) {
        ParseObject parseObject = (ParseObject)value;
        ParseException parseException1 = (ParseException)parseExc;
        Function2<? super EffectSettings, ? super Error, Unit> param = this.callback;
        if (parseException1 == null) {
            EffectSettings obj1 = new EffectSettings();
            String astrProductIdentifier = parseObject.getString("product_identifier");
            int i = parseObject.getInt("order_status");
            obj1.type = i;
            // A missing product_identifier becomes an empty name rather than null.
            obj1.setName((String)((astrProductIdentifier == null) ? "" : astrProductIdentifier));
            // With a null callback the result is dropped silently, in both branches.
            if (param != null)
                param.invoke(obj1, null);
        } else if (param != null) {
            param.invoke(null, new Error(parseException1.getLocalizedMessage()));
        }
    }
}
