/*
 * Two-way binding between a seek bar and a PitchViewModel. executeBindings copies the model's
 * semitone range and progress LiveData into the seek bar and its label LiveData into a text view,
 * while progressListener writes user drags back into the progress LiveData. Changes arrive through
 * onFieldChange or setPitchModel, each setting a bit in mDirtyFlags and requesting a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose mask
 * intersects them, attaching the listener only on a full pass (bit 0x8).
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
import app.bravevel.PitchViewModel;

public class PlaybackProgressBinding extends SeekBarBindingBase {

    /**
     * Layout ids of untagged views and their slots in the mapped array; slots 1 and 2, the seek
     * bar and the value label, are found through their binding tags instead.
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
            // writes the seek bar position back into viewModel.progress
            int progressVar = PlaybackProgressBinding.this.seekBar.getProgress();
            PitchViewModel viewModelVar = PlaybackProgressBinding.this.viewModel;
            // The model or its LiveData may be null while unbound; the drag is then dropped
            // instead of throwing.
            if (viewModelVar != null) {
                MutableLiveData<Integer> viewModelProgress = viewModelVar.progress;
                if (viewModelProgress != null) {
                    viewModelProgress.setValue(progressVar);
                }
            }
        }
    };
    // 0x1 progress, 0x2 progressLabel, 0x4 viewModel, 0x8 first binding
    public long mDirtyFlags = -1L;


    public PlaybackProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two tagged views and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PlaybackProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (SeekBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags mapBindings relied on to locate these views.
        this.seekBar.setTag(null);
        this.labelValue.setTag(null);
        // Lets DataBindingUtil look this binding up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so the first pass refreshes all
                // views and attaches the listener.
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for progress, 1 for the
        // label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((MutableLiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelProgressLabel((LiveData<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelProgress, int fieldId) {
        // Only a whole-object change marks the field dirty; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressLabel(LiveData<String> ViewModelProgressLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPitchModel(PitchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own property 2, then schedules the pass that the
        // new 0x4 bit needs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PitchViewModel viewModel = this.viewModel;
        int viewModelMaxSemitone = 0;
        java.lang.String viewModelProgressLabelA = null;
        MutableLiveData<Integer> viewModelProgress = null;
        int viewModelProgressA = 0;
        int viewModelMinSemitone = 0;
        LiveData<String> viewModelProgressLabel = null;
        boolean viewModelJavaLangObjectNotNull = false;

        // 0xf is the union of all four bits; with none set nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
            // 0xd = progress 0x1 | viewModel 0x4 | first 0x8. Example: if only the progress
            // LiveData fired, dirtyFlags is 0x1, so this block runs while the 0xe and 0xc blocks
            // are skipped and the range and label stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelProgress = viewModelJavaLangObjectNotNull ? viewModel.progress : null;

                // Moves the slot-0 observer to the current LiveData, or drops it when null, so a
                // replaced model's changes stop arriving.
                updateLiveDataRegistration(0, viewModelProgress);

                // safeUnbox turns a null value into 0, so an unset progress puts the bar at 0.
                viewModelProgressA = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelProgressLabel = viewModelJavaLangObjectNotNull ? viewModel.progressLabel : null;

                updateLiveDataRegistration(1, viewModelProgressLabel);


                if ((viewModelProgressLabel) != null) {
                    viewModelProgressLabelA = viewModelProgressLabel.getValue();
                }
            }
            // The range is held in plain fields, not LiveData, so it is re-read only when the
            // model is replaced or on a full pass; with no model both stay 0.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelJavaLangObjectNotNull) {
                        viewModelMaxSemitone = viewModel.maxSemitone;
                        viewModelMinSemitone = viewModel.minSemitone;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.seekBar.setMin(viewModelMinSemitone);
            this.seekBar.setMax(viewModelMaxSemitone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter writes only when the value differs from the current position, so the
            // write-back from progressListener does not loop.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelProgressA);
        }
        // The three null arguments leave the start, stop and progress-changed callbacks unset;
        // only the inverse listener is notified.
        if ((dirtyFlags & 0x8L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelValue, viewModelProgressLabelA);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setPitchModel sets.
        if (variableId == 2) {
            setPitchModel((PitchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to just the first-binding bit, which every mask covers, forcing a complete
            // refresh and re-attaching the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
