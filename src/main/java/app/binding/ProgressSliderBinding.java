/*
 * Two-way binding between a seek bar and a SeekBarViewModel. executeBindings copies the model's
 * sample range and samplesLiveData into the seek bar and its zoomLabel into a text view, and
 * progressListener writes user drags back into samplesLiveData. LiveData observers and
 * setViewModel set bits in mDirtyFlags and request a rebind, and executeBindings snapshots and
 * clears those bits and touches only the views whose mask they hit. The seek-bar listener is
 * attached only when the first-binding bit 0x8 is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.BR;
import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.SeekBarViewModel;

public class ProgressSliderBinding extends SliderBaseBinding {

    /**
     * Layout ids of untagged views and their slots; slots 1 and 2, the seek bar and the label, are
     * located through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewInstruction, 3);
        sViewsWithIds.put(R.id.linearLayoutBar, 4);
    }
    // listeners
    public InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar position back into viewModel.samplesLiveData
            int progressVar = ProgressSliderBinding.this.seekBar.getProgress();
            SeekBarViewModel viewModelVar = ProgressSliderBinding.this.viewModel;
            // With no model, or a null samplesLiveData, the new position is not stored anywhere.
            if (viewModelVar != null) {
                MutableLiveData<Integer> viewModelSamplesLiveData = viewModelVar.samplesLiveData;
                if (viewModelSamplesLiveData != null) {
                    viewModelSamplesLiveData.setValue(progressVar);
                }
            }
        }
    };
    // 0x1 samplesLiveData, 0x2 zoomLabel, 0x4 viewModel, 0x8 first binding
    public long mDirtyFlags = -1L;


    public ProgressSliderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, two tagged views and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProgressSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (SeekBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Removes the binding tags used to find these two views.
        this.seekBar.setTag(null);
        this.instructionText.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Every mask below includes 0x8, so the first pass sets the range, progress and
                // label and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        // Defers executeBindings to a scheduled pass.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is samplesLiveData and slot 1 zoomLabel, matching the updateLiveDataRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSamplesLiveData((MutableLiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelZoomLabel((LiveData<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSamplesLiveData(MutableLiveData ViewModelSamplesLiveData, int fieldId) {
        // Only BR._all counts as a change; returning true has the base class schedule a rebind for
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoomLabel(LiveData<String> ViewModelZoomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SeekBarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Raises this binding's property 2, the id setVariable accepts, and schedules the pass bit
        // 0x4 needs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeekBarViewModel viewModel = this.viewModel;
        int viewModelMaximumSamples = 0;
        MutableLiveData<Integer> viewModelSamplesLiveData = null;
        int viewModelSamplesLiveDataA = 0;
        java.lang.String viewModelZoomLabelA = null;
        int viewModelMinimumSamples = 0;
        boolean viewModelJavaLangObjectNotNull = false;
        LiveData<java.lang.String> viewModelZoomLabel = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
            // 0xd = samples 0x1 | viewModel 0x4 | first 0x8. Example: after setViewModel,
            // dirtyFlags is 0x4; 0x4 hits 0xd, 0xe and 0xc, so range, progress and label all
            // refresh, but 0x4 & 0x8 is 0 so the listener is not re-attached.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelSamplesLiveData = viewModelJavaLangObjectNotNull ? viewModel.samplesLiveData : null;

                // Points the slot-0 observer at the current LiveData; null unregisters it, so an
                // old model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelSamplesLiveData);

                // safeUnbox maps a null Integer to 0.
                viewModelSamplesLiveDataA = ViewDataBinding.safeUnbox(viewModelSamplesLiveData != null ? viewModelSamplesLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelZoomLabel = viewModelJavaLangObjectNotNull ? viewModel.zoomLabel : null;

                updateLiveDataRegistration(1, viewModelZoomLabel);


                if ((viewModelZoomLabel) != null) {
                    viewModelZoomLabelA = viewModelZoomLabel.getValue();
                }
            }
            // The bounds are plain fields, re-read only on a model change or full pass.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelJavaLangObjectNotNull) {
                        viewModelMaximumSamples = viewModel.maximumSamples;
                        viewModelMinimumSamples = viewModel.minimumSamples;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The maximum is set on both sides of the minimum so neither is clamped by the old
            // range; with no model both are 0.
            this.seekBar.setMax(viewModelMaximumSamples);
            this.seekBar.setMin(viewModelMinimumSamples);
            this.seekBar.setMax(viewModelMaximumSamples);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter skips the write when the position already matches, so the listener's
            // write-back settles after one round trip.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelSamplesLiveDataA);
        }
        // Nulls leave the start, stop and progress-changed callbacks unset; only the inverse
        // listener is notified.
        if ((dirtyFlags & 0x8L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model the label value stays null.
            TextViewBindingAdapter.setText(this.instructionText, viewModelZoomLabelA);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((SeekBarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the first-binding bit is needed, since every mask contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
