/*
 * Binds a layout of a ConstraintLayout root, a top LinearLayout, a refresh button and a ListView,
 * all found by id, with no variables or observed values. Bit 0x1, set at construction and by
 * invalidateAll, is the only pending state. executeBindings only clears it, so no view is written
 * here.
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

public class ListButtonBinding extends ListButtonBindingBase {

    /**
     * Slots 1 to 3 hold the top layout, refresh button and list view; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lineLayoutTop, 1);
        VIEW_IDS.put(R.id.buttonRefresh, 2);
        VIEW_IDS.put(R.id.listView, 3);
    }
    /**
     * Only bit 0x1 is ever set; the constructor replaces the initial -1.
     */
    public long dirtyFlags = -1;
    public ListButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots, 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ListButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order: button from slot 2, top layout from
        // slot 1, list view from slot 3.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (ListView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 means nothing is observed, so no change asks for a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
