/*
 * Wraps an inflated layout so its four TextViews can be reached as fields, but binds no data to
 * them. The public constructor maps the view tree into a five-slot array. The private constructor
 * hands the four TextViews to AboutInfoBindingBase and registers this object on the root.
 * executeBindings only clears the single dirty flag that the constructor and invalidateAll raise.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class AboutInfoBinding extends AboutInfoBindingBase {
    /**
     * Maps each of the four TextView ids to its slot in the array mapBindings fills, which the
     * private constructor then reads by index.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textViewProductName, 1);
        viewIds.put(R.id.textViewProductVersion, 2);
        viewIds.put(R.id.textViewCopyright, 3);
        viewIds.put(R.id.textViewProductManager, 4);
    }

    public long mDirtyFlags = -1L;

    public AboutInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private AboutInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
 , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root lets the library look this binding up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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

    /**
     * Nothing in the layout depends on data, so a rebind only resets the flags, after which
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/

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
