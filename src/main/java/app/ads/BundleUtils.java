/*
 * Builds a fresh Bundle that holds one string value under the given key.
 */
package app.ads;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

}
