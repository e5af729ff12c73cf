/*
 * Binds a layout with a ConstraintLayout root, a top LinearLayout, a refresh button and a list
 * view. It declares no variables and observes nothing, so executeBindings just clears the pending
 * flag that the constructor or invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class ListRefreshBinding extends ListBinding {

    /**
     * Slots in the bindings array: 1 top LinearLayout, 2 refresh button, 3 list view; slot 0 is
     * the root, whose tag the constructor clears.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.lineLayoutTop, 1);
        idIndexMap.put(R.id.buttonRefresh, 2);
        idIndexMap.put(R.id.listView, 3);
    }

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in button, layout, list order, so slots 2, 1 and 3 are
        // passed in that sequence.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (ListView) bindings[3]
        );



        ((ConstraintLayout) bindings[0]).setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Leaves one bit set so hasPendingBindings reports true until the requested rebind
            // reaches executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same single bit as at construction; setting it again only schedules another pass
            // that does nothing but clear it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
