package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

/**
 * Binding for a single EditText with no expressions.
 */
public class EditTextBinding extends EditTextBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editText, 1);
    }

    public long dirtyFlags = -1L;

    public EditTextBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // 2 slots: the root layout at 0 and the EditText at 1.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent,
                root, 2, viewIds));
    }

    private EditTextBinding(androidx.databinding.e_2 bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the first pass runs; that pass only clears the flag.
            dirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void b() {
        // No expressions to apply, so a refresh only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

}
