/*
 * Binds a list screen to AbstractListBinding's fields: slot 2 becomes the refresh button and slot
 * 3 the list view, while the top LinearLayout in slot 1 is handed over but not kept. No variables
 * are declared and nothing is observed, so the flag handling here only tracks whether a rebind
 * pass is still due.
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

public class ListScreenBinding extends AbstractListBinding {

    /**
     * Ids for slots 1 to 3; slot 0, the ConstraintLayout root, is not listed and has its tag
     * cleared in the constructor.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.lineLayoutTop, 1);
        idIndexMap.put(R.id.buttonRefresh, 2);
        idIndexMap.put(R.id.listView, 3);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the highest index used, 3, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (ListView) bindings[3]
        );



        ((ConstraintLayout) bindings[0]).setTag(null);


        // Lets the library find this binding from the root view through its dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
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
        // Nothing to evaluate, so the pass only clears the flag.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
