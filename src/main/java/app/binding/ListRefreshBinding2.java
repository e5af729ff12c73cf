/*
 * Concrete binding for the refresh-list layout, which binds no variables. It maps the inflated
 * views, registers itself on the root, and from then on only tracks whether a rebind is pending.
 * The single dirty bit 0x1 is set at construction and by invalidateAll, and executeBindings just
 * clears it, so hasPendingBindings turns false after one pass.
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

public class ListRefreshBinding2 extends ListRefreshBaseBinding {

    /**
     * Maps layout ids of views that carry no binding tag to their slot in the array mapBindings
     * fills; slot 0 is always the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineLayoutTop, 1);
        sViewsWithIds.put(R.id.buttonRefresh, 2);
        sViewsWithIds.put(R.id.listView, 3);
    }
    public long mDirtyFlags = -1L;


    public ListRefreshBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (LinearLayout) bindings[1]
            , (ListView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into views, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Re-marks the binding dirty so hasPendingBindings reports true until the scheduled
            // pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
