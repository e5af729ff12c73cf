/*
 * Binds a TimeSettingsViewModel to the two band-width edit texts: maxLabel fills editTextValueOne
 * and durationLabel fills editTextValueTwo. The base class holds the views and mViewModel, and
 * this class keeps the dirty bits. Bit 1 marks a durationLabel change (LiveData slot 0), bit 2 a
 * maxLabel change (slot 1), bit 4 a new model from setBandWidthModel and bit 8 a full refresh.
 * Each setter or change notification raises its bit and requests a rebind. executeBindings
 * snapshots and clears the bits and then rewrites only the affected text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.TimeSettingsViewModel;

public class BandWidthUnitBinding extends BaseBandWidthBinding  {

    // views without binding expressions, by their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 3 to 6 are the views located by id. Index 0 (root) and indexes 1 and 2 (the edit
        // texts) are found by mapBindings through their layout tags.
        sViewsWithIds.put(R.id.textViewInstruction, 3);
        sViewsWithIds.put(R.id.linearLayoutBar, 4);
        sViewsWithIds.put(R.id.linearLayoutBar2, 5);
        sViewsWithIds.put(R.id.spinerBandWidthUnit, 6);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public BandWidthUnitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BandWidthUnitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two LiveData slots. bindings[2] becomes editTextValueOne and
        // bindings[1] becomes editTextValueTwo.
        super(bindingComponent, root, 2
            , (EditText) bindings[2], (EditText) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (Spinner) bindings[6], (TextView) bindings[3]);
        this.editTextValueOne.setTag(null);
        this.editTextValueTwo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view for lookup by the data-binding library.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 8 falls inside both masks, so the first pass writes both labels.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under one lock, so any bit raised during the view
            // writes survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TimeSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelMaxLabelD = null;
        java.lang.String viewModelDurationLabelD;
        // 0xd (bits 1, 4, 8) selects the duration label and 0xe (bits 2, 4, 8) selects the max
        // label. Example: after setBandWidthModel the flags are 4, which matches both masks, so
        // both labels are re-read.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> viewModelDurationLabel;
                if (viewModel != null) {
                    // read viewModel.durationLabel
                    viewModelDurationLabel = viewModel.durationLabel;
                } else {
                    viewModelDurationLabel = null;
                }
                // Re-points slot 0 at the current model's durationLabel, so updates from a model
                // that has been replaced stop dirtying this binding. With no model, the label
                // resolves to null.
                updateLiveDataRegistration(0, viewModelDurationLabel);
                if (viewModelDurationLabel != null) {
                    // read viewModel.durationLabel.getValue()
                    viewModelDurationLabelD = viewModelDurationLabel.getValue();
                } else {
                    viewModelDurationLabelD = null;
                }
            } else {
                viewModelDurationLabelD = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> viewModelMaxLabel;
                if (viewModel != null) {
                    // read viewModel.maxLabel
                    viewModelMaxLabel = viewModel.maxLabel;
                } else {
                    viewModelMaxLabel = null;
                }
                // Slot 1 follows maxLabel the same way. A change there arrives as localFieldId 1
                // and raises bit 2.
                updateLiveDataRegistration(1, viewModelMaxLabel);
                if (viewModelMaxLabel != null) {
                    // read viewModel.maxLabel.getValue()
                    viewModelMaxLabelD = viewModelMaxLabel.getValue();
                }
            }
        } else {
            viewModelDurationLabelD = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextValueOne, viewModelMaxLabelD);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextValueTwo, viewModelDurationLabelD);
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
        // Only field id 0 is treated as a value change. Slots other than 0 and 1 return false
        // without touching the flags.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setBandWidthModel(TimeSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is shared by both masks, so both LiveData fields are re-read and re-registered
            // for the new model.
            mDirtyFlags |= 4L;
        }
        // Uses variable id 2, matching setVariable.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setBandWidthModel sets.
        if (variableId == 2) {
            // A value that is not a TimeSettingsViewModel makes this cast throw
            // ClassCastException.
            setBandWidthModel((TimeSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough, since bit 8 alone covers both updates.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
