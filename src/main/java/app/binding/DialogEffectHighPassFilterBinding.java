/*
 * Binds the high-pass filter dialog's input field to the view model's statusMessage LiveData,
 * which is observed through local field slot 0. Bits in mDirtyFlags record what changed. The
 * constructor, setViewModel and invalidateAll set bits and call requestRebind, and onFieldChange
 * sets a bit when the LiveData changes. executeBindings then takes and clears the bits under the
 * object's lock and writes the current text into the field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.PlaybackViewModel;

/**
 * Binding of dialog_effect_high_pass_filter: the frequency field shows the view model's
 * statusMessage through one observed LiveData.
 */
public class DialogEffectHighPassFilterBinding extends AbstractSettingsBinding {

    /**
     * Maps the layout ids of views that are only looked up, not bound, to their slots in the array
     * mapBindings fills; the constructor reads slots 2 and 3 from it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewInstruction, 2);
        sViewsWithIds.put(R.id.linearLayoutBar, 3);
    }
    // 0x1 statusMessage, 0x2 viewModel, 0x4 first binding
    public long mDirtyFlags = -1L;

    public DialogEffectHighPassFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the bound field, 2 and 3 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogEffectHighPassFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: slot 0 is statusMessage.
        super(bindingComponent, root, 1, (EditText) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[2]);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-binding bit is set, but executeBindings tests all three bits
            // together, so the first pass still reads statusMessage and writes the field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlaybackViewModel viewModel = this.viewModel;
        String text = null;
        // Any of the three bits triggers the same work. With a null view model, registration slot
        // 0 is cleared and the field gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> statusMessage = viewModel != null ? viewModel.statusMessage : null;
            updateLiveDataRegistration(0, statusMessage);
            if (statusMessage != null) {
                text = statusMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(PlaybackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 is handled, and returning true makes the base class schedule
        // a rebind. Example: statusMessage changes, bit 0x1 is set, and the next executeBindings
        // copies its value into the field.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((PlaybackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, which loses nothing, since 0x4 alone passes the 0x7 tests
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
