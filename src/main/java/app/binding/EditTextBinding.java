/*
 * Binds a layout whose only listed view is an EditText. It has no variables or observables, so the
 * one rebind the constructor schedules just clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class EditTextBinding extends EditTextBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editText, 1);
    }

    /**
     * Only bit 0x1 is used; any non-zero value means a pass is pending.
     */
    public long dirtyFlags = -1L;

    public EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout at 0 and the EditText found by id at 1. If the
        // layout lacks that id, slot 1 is left null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, null, viewIds));
    }

    private EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root so the library can retrieve it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the bit under the same lock as the writers, so hasPendingBindings then
            // reports false.
            this.dirtyFlags = 0;
            return;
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
            // Sets the one bit and schedules a pass, which clears it again without writing a view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
