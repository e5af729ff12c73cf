/*
 * Binds a SeekBar two-way to the volume LiveData of an EditorSettingsViewModel and shows its
 * statusMessage LiveData in instructionText. executeBindings observes volume and statusMessage
 * under local ids 0 and 1, and reads the plain minimumVolume and maxVolume fields to set the bar's
 * range. progressListener copies each new position back into volume. Observed changes arrive in
 * onFieldChange as bits 0x1 and 0x2, while a new model (0x4) or the initial pass (0x8) refreshes
 * everything.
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

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.EditorSettingsViewModel;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeekBarBinding extends SeekBarBaseBinding {

    public static final SparseIntArray viewIds;
    /**
     * Invoked on progress changes of seekBar. The int is boxed into volume only when both the view
     * model and its volume LiveData exist.
     */
    public InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.volume.set((java.lang.Integer) callbackArg_0)
            int progressGetProgressValue = SeekBarBinding.this.seekBar.getProgress();
            EditorSettingsViewModel viewModel = SeekBarBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.Integer> viewModelVolume = viewModel.volume;

                boolean viewModelVolumeJavaLangObjectNull = false;
                viewModelVolumeJavaLangObjectNull = (viewModelVolume) != (null);
                if (viewModelVolumeJavaLangObjectNull) {
                    viewModelVolume.setValue((java.lang.Integer) progressGetProgressValue);
                }
            }
        }
    };

    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Two views are placed by id, at slots 3 and 4; the constructor reads slots 0 to 4 of the
        // five-slot array.
        viewIds.put(R.id.textViewInstruction, 3);
        viewIds.put(R.id.linearLayoutBar, 4);
    }

    public SeekBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives one observed-value slot each to volume and statusMessage.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4]
            , (SeekBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        this.instructionText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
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
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorSettingsViewModel viewModel = mViewModel;
        // field int viewModelMinimumVolume
        int viewModelMinimumVolume = 0;
        // field int viewModelMaxVolume
        int viewModelMaxVolume = 0;
        // field java.lang.String viewModelStatusMessageJavaLangObjectNull
        java.lang.String viewModelStatusMessageJavaLangObjectNull = null;
        // field int viewModelVolumeJavaLangObjectNullIntegerJavaLangObjectNull
        int viewModelVolumeJavaLangObjectNullIntegerJavaLangObjectNull = 0;

        // 0xf covers all four bits; each of the three groups below tests its own subset.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is volume's bit 0x1 plus 0x4 and 0x8; a null model, LiveData or value leaves the
            // progress at 0.
            if ((dirtyFlags & 0xdL) != 0) {
                        // field viewModel.volume
                        LiveData<java.lang.Integer> viewModelVolume = viewModel != null ? viewModel.volume : null;
                        updateLiveDataRegistration(0, viewModelVolume);

                    // read viewModel.volume.getValue(), null taken as 0
                    viewModelVolumeJavaLangObjectNullIntegerJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelVolume != null ? viewModelVolume.getValue() : null);
            }
                // 0xe is statusMessage's bit 0x2 plus 0x4 and 0x8.
                if ((dirtyFlags & 0xeL) != 0) {
                        // field viewModel.statusMessage
                        LiveData<java.lang.String> viewModelStatusMessage = viewModel != null ? viewModel.statusMessage : null;
                        updateLiveDataRegistration(1, viewModelStatusMessage);

                        // read viewModel.statusMessage.getValue()
                        viewModelStatusMessageJavaLangObjectNull = viewModelStatusMessage != null ? viewModelStatusMessage.getValue() : null;
                }
                // minimumVolume and maxVolume are plain fields with no observer, so a change to
                // them shows only after setViewModel or invalidateAll; with no model both stay 0.
                if ((dirtyFlags & 0xcL) != 0) {

                    // The seek bar min comes from minimumVolume and its max from
                    // maxVolume.
                    if (viewModel != null) {
                        // read viewModel.minimumVolume
                        viewModelMinimumVolume = viewModel.minimumVolume;
                        // read viewModel.maxVolume
                        viewModelMaxVolume = viewModel.maxVolume;
                    }
                }
        }
        // The range is applied before the progress because SeekBar clamps progress into its
        // current range. With an old max of 100 and a new range of 0 to 200, setting progress 150
        // first would store 100.
        if ((dirtyFlags & 0xcL) != 0) {
                seekBar.setMin(viewModelMinimumVolume);
                    seekBar.setMax(viewModelMaxVolume);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The adapter leaves the bar alone when the value already equals its progress.
                // That ends the loop when progressListener's write to volume comes back as a
                // rebind.
                SeekBarBindingAdapter.setProgress(this.seekBar, viewModelVolumeJavaLangObjectNullIntegerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Attached only in the initial pass, after the range and progress are set, so the
                // first value does not echo back into volume.
                SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindingAdapter.setText(this.instructionText, viewModelStatusMessageJavaLangObjectNull);
        }
    }

    /**
     * Ids 0 and 1 match the updateLiveDataRegistration calls for volume and statusMessage. Any
     * other id, or a fieldId other than 0, leaves the flags untouched and returns false, so no
     * rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * 0x4 lies in masks 0xc, 0xd and 0xe, so the next pass re-reads the range, progress and
     * message from the new model.
     */
    @Override
    public void setViewModel(EditorSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.volume
        flag 1 (0x2L): viewModel.statusMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((EditorSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * 0x8 alone refreshes every view and re-attaches progressListener, since every mask includes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
