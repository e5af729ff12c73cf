// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): writes a
// selection into a Bundle and reads it back, as the library's StorageStrategy does (String keys).
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Only the String factory exists here; the library also offers createLongStorage and
 * createParcelableStorage.
 */
public abstract class StorageStrategy<K> {
    static final String SELECTION_ENTRIES = "androidx.recyclerview.selection.entries";

    public abstract @NonNull Bundle asBundle(@NonNull Selection<K> selection);

    public abstract @Nullable Selection<K> asSelection(@NonNull Bundle state);

    public static @NonNull StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            public @NonNull Bundle asBundle(@NonNull Selection<String> selection) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(SELECTION_ENTRIES, new ArrayList<>(selection.mSelection));
                return bundle;
            }

            @Override
            public @Nullable Selection<String> asSelection(@NonNull Bundle state) {
                ArrayList<String> stored = state.getStringArrayList(SELECTION_ENTRIES);
                if (stored == null) {
                    return null;
                }
                Selection<String> selection = new Selection<>();
                selection.mSelection.addAll(stored);
                return selection;
            }
        };
    }
}
