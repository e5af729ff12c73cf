/*
 * Concrete binding for a layout holding one EditText inside a ConstraintLayout, with no variables
 * and no observed fields. The constructor collects the views, registers itself on the root and
 * schedules one binding pass, and that pass only clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class EditorTextBindingImpl extends EditorTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The EditText is found by its id and placed at index 1 of the two-slot array that
        // mapBindings fills; the root takes index 0.
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.editText, 1);
    }
    /**
     * Bit 0x1 is the only flag used and means a rebind is pending; the constructor replaces this
     * all-ones start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Creates the binding for the given root view.
     *
     * @param bindingComponent The bindings's component.
     * @param root             The root view of the layout.
     */
    public EditorTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EditorTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the library's dataBinding tag lets the root view be mapped
        // back to this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is all a pass does, and it makes
            // hasPendingBindings return false.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
