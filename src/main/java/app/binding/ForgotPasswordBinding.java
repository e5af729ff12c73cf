/*
 * Two-way binds the status LiveData of a StatusTextViewModel to the forgot-password edit text. Bit
 * 1 marks a status change (LiveData slot 0), bit 2 a replaced view model and bit 4 a full refresh.
 * setViewModel, onFieldChange and invalidateAll raise bits and request a rebind. executeBindings
 * then writes the status text and, on a full refresh, installs the watcher whose inverse listener
 * sends typed text back into status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.StatusTextViewModel;

public class ForgotPasswordBinding extends BaseForgotPasswordBinding  {

    // views without binding expressions, by their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the edited text back into viewModel.status
    public androidx.databinding.InverseBindingListener mEditTextInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String oldStatus = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            StatusTextViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = viewModel.status;
                if ((viewModelStatus != null)) {
                    viewModelStatus.setValue((java.lang.String)(oldStatus));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Only the button is located by id. The root (index 0) and the edit text (index 1) are
        // found by mapBindings through their layout tags.
        sViewsWithIds.put(R.id.buttonForgotPassword, 2);
    }

    public ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, for the status LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[2], (EditText) bindings[1]);
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first pass fill the text and install the watcher.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StatusTextViewModel viewModel = mViewModel;
        // Mask 7 covers all three bits, so a status change, a new model or a refresh each rewrite
        // the text.
        long statusFlags = 7L & dirtyFlags;
        java.lang.String viewModelStatusD;
        if (statusFlags != 0L) {
            LiveData viewModelStatus;
            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.status;
            } else {
                viewModelStatus = null;
            }
            // Moves slot 0's observer onto the current model's status. With no model the slot is
            // emptied and the text is set to null.
            updateLiveDataRegistration(0, viewModelStatus);
            if (viewModelStatus != null) {
                // read viewModel.status.getValue()
                viewModelStatusD = (String) viewModelStatus.getValue();
            } else {
                viewModelStatusD = null;
            }
        } else {
            viewModelStatusD = null;
        }
        if (statusFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelStatusD);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // This runs only under bit 4. The listener reads mViewModel when it fires, so it needs
            // no reinstall after setViewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mEditTextInverseListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // flags the LiveData registered under localFieldId as changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 raises bit 1. Any other combination returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(StatusTextViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 7, so the new model's status is re-read and re-registered.
            mDirtyFlags |= 2L;
        }
        // Uses variable id 2, the id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((StatusTextViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 selects both the text update and the watcher installation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
