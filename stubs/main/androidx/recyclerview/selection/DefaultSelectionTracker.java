// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the
// tracker SelectionTracker.Builder builds, with the library's touch and adapter behaviour in small.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected keys, redraws changed rows with a marker payload and drops keys whose items
 * have vanished. Unlike the library's tracker, it handles only touch long presses and taps, with
 * no mouse input, band selection or range extension.
 */
final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private static final String EXTRA_SELECTION_PREFIX = "androidx.recyclerview.selection";
    // Payload of the row redraws this tracker asks for; such changes are not data changes.
    static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final String mSelectionId;
    private final RecyclerView.Adapter<?> mAdapter;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;
    private final StorageStrategy<K> mStorage;

    DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        mSelectionId = selectionId;
        mAdapter = recyclerView.getAdapter();
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        mStorage = storage;
        mAdapter.registerAdapterDataObserver(new AdapterObserver());
        recyclerView.addOnItemTouchListener(new TouchHandler(recyclerView));
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public @NonNull Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean isSelected(@Nullable K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean select(@NonNull K key) {
        if (!mSelection.mSelection.add(key)) {
            return false;
        }
        notifyItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(@NonNull K key) {
        if (!mSelection.mSelection.remove(key)) {
            return false;
        }
        notifyItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> previous = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : previous) {
            notifyItemStateChanged(key, false);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionCleared();
        }
        notifySelectionChanged();
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle state) {
        if (mSelection.isEmpty()) {
            return;
        }
        state.putBundle(EXTRA_SELECTION_PREFIX + ":" + mSelectionId, mStorage.asBundle(mSelection));
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }
        Bundle selectionState = state.getBundle(EXTRA_SELECTION_PREFIX + ":" + mSelectionId);
        if (selectionState == null) {
            return;
        }
        Selection<K> restored = mStorage.asSelection(selectionState);
        if (restored == null || restored.isEmpty()) {
            return;
        }
        for (K key : restored) {
            if (mSelection.mSelection.add(key)) {
                notifyItemStateChanged(key, true);
            }
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionRestored();
        }
    }

    // After a data change, keys whose items are gone leave the selection.
    void onDataSetChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionRefresh();
        }
        boolean changed = false;
        for (K key : new ArrayList<>(mSelection.mSelection)) {
            if (mKeyProvider.getPosition(key) == RecyclerView.NO_POSITION) {
                mSelection.mSelection.remove(key);
                for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
                    observer.onItemStateChanged(key, false);
                }
                changed = true;
            }
        }
        if (changed) {
            notifySelectionChanged();
        }
    }

    private void notifyItemStateChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
        int position = mKeyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    private final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (!SELECTION_CHANGED_MARKER.equals(payload)) {
                onDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataSetChanged();
        }
    }

    // Long press selects the item under it; with a selection, taps toggle items or clear the
    // selection. The gestures it handles do not reach the rows as clicks.
    private final class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final GestureDetector mDetector;
        private boolean mConsumeUp;

        TouchHandler(RecyclerView recyclerView) {
            mDetector = new GestureDetector(recyclerView.getContext(), this);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mConsumeUp = false;
            }
            mDetector.onTouchEvent(e);
            if (mConsumeUp && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                mConsumeUp = false;
                return action == MotionEvent.ACTION_UP;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * The library's touch handler also gives haptic feedback on this long press and starts
         * gesture selection, so a drag extends the selection; here the press only selects the one
         * item.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            K key = keyUnder(e);
            if (key != null) {
                select(key);
                mConsumeUp = true;
            }
        }

        /**
         * With nothing selected, a tap does nothing here, whereas the library can start a
         * selection from a tap inside an item's selection hotspot, which this stub's ItemDetails
         * does not have.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!hasSelection()) {
                return false;
            }
            K key = keyUnder(e);
            if (key == null) {
                clearSelection();
            } else if (isSelected(key)) {
                deselect(key);
            } else {
                select(key);
            }
            mConsumeUp = true;
            return true;
        }

        private @Nullable K keyUnder(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }
    }
}
