/*
 * Binds a layout holding one EditText inside a ConstraintLayout root. With no variables and no
 * observed fields, it only keeps a pending flag that the constructor and invalidateAll set and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class SingleEditBinding2 extends SingleEditBinding {

    /**
     * Only the EditText has an id entry, at slot 1; slot 0 is the root.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.editText, 1);
    }



    public SingleEditBinding2(DataBindingComponent bindingComponent, View root) {
        // 2 slots, for indices 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idIndexMap));
    }

    private SingleEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the EditText from slot 1 goes to the superclass.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);



        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Makes hasPendingBindings true until the scheduled pass runs executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }



    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    /**
     * Returns false for every id, so no variable can be set through this generic path.
     */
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
