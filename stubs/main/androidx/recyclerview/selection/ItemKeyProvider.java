// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): maps
// adapter positions to selection keys and back, as the library's ItemKeyProvider does.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        // The library rejects scopes other than SCOPE_MAPPED and SCOPE_CACHED; this stub keeps any
        // value.
        mScope = scope;
    }

    /** The key of the item at position, or null. */
    public abstract @Nullable K getKey(int position);

    /** The position of the item with key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(@NonNull K key);
}
