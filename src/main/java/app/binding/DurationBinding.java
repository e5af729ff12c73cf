/*
 * Binds a layout made of a LinearLayout root and one EditText found by id. setDurationModel
 * accepts a SpeedViewModel but neither stores nor binds it. Dirty bit 0x2 marks a full refresh,
 * set at construction and by invalidateAll; executeBindings just clears the flags, so no view is
 * ever written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class DurationBinding extends DurationBindingBase {

    /**
     * Puts the duration EditText in slot 1; slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.editTextDuration, 1);
    }
    /**
     * Only bit 0x2 is ever set; the constructor replaces the initial -1.
     */
    public long dirtyFlags = -1;
    public DurationBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the EditText at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private DurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 0 means no value is observed.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDurationModel(app.bravevel.SpeedViewModel DurationModel) {
        // The layout binds no values from the model.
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
        // The setter notifies no variable id, so none is dispatched here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
