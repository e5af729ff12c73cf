/*
 * Binds a ScrollView holding four publish buttons, all found by id, with no variables or observed
 * values. Bit 0x1, set at construction and by invalidateAll, is the only pending state, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class PublishButtonsBinding extends PublishButtonsBindingBase {

    /**
     * Slots 1 to 4 are the four buttons found by id; slot 0 is the root ScrollView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.button_publish_local_file, 1);
        VIEW_IDS.put(R.id.button_publish_social_network, 2);
        VIEW_IDS.put(R.id.button_publish_device, 3);
        VIEW_IDS.put(R.id.button_publish_local_file_selection, 4);
    }
    /**
     * Only bit 0x1 is ever set; the constructor replaces the initial -1.
     */
    public long dirtyFlags = -1;
    public PublishButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private PublishButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: device from slot 3, local file from slot
        // 1, selection from slot 4, social network from slot 2.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (Button) bindings[4]
                , (Button) bindings[2]
        );
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change needs a rebind.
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
