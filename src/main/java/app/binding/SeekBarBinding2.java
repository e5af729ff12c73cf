/*
 * Two-way binds a seek bar and a value label to a VolumeViewModel. In the model-to-view direction,
 * LiveData changes and setViewModel set bits in dirtyFlags and request a rebind; executeBindings
 * then reads only the values whose bits are set, observes the current volume and volumeText
 * LiveData, and writes range, progress and text. In the view-to-model direction, progressListener
 * is installed on the first pass and copies the bar's progress into viewModel.volume.
 * volumeSeekBar, valueText and viewModel are inherited from VolumeBindingBase.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.VolumeViewModel;

public class SeekBarBinding2 extends VolumeBindingBase  {

    /**
     * Only slots 3 and 4 are found by id. The root at 0, the seek bar at 1 and the label at 2 are
     * not listed, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.textViewInstruction, 3);

        viewIds.put(R.id.linearLayoutBar, 4);

    }

    /**
     * Created once in the constructor and attached to the seek bar only by a pass that carries bit
     * 0x8.
     */
    public androidx.databinding.InverseBindingListener progressListener;

    /**
     * Bits: 0x1 means the volume LiveData changed, 0x2 means volumeText changed, 0x4 means the
     * view model was replaced, and 0x8 means a full rebind. The value is -1 until the constructor
     * sets 0x8.
     */
    public long dirtyFlags = -1L;

    public SeekBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the seek bar at 1, the value label at 2, and the two ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SeekBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 observes viewModel.volume and slot 1 observes
        // viewModel.volumeText.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[4]
                , (SeekBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags of the two bound views now that mapping no longer needs them.
        this.volumeSeekBar.setTag(null);
        this.valueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // two-way binding listener: writes the seek bar progress back into the view model
        progressListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                int callbackArg_0 = volumeSeekBar.getProgress();
                // viewModel.volume != null
                boolean viewModelVolumeJavaLangObjectNull = false;
                // viewModel.volume
                androidx.lifecycle.MutableLiveData<Integer> viewModelVolume = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VolumeViewModel viewModel = SeekBarBinding2.this.viewModel;



                // Writes back only when both the model and its volume LiveData exist; before
                // setViewModel, a drag changes only the bar.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelVolume = viewModel.volume;

                    viewModelVolumeJavaLangObjectNull = (viewModelVolume) != (null);
                    if (viewModelVolumeJavaLangObjectNull) {




                        // setValue notifies the slot 0 observer, which sets bit 0x1 and schedules
                        // a pass. That pass's setProgress skips a value equal to the bar's
                        // progress, which ends the round trip.
                        viewModelVolume.setValue(callbackArg_0);
                    }
                }
            }
        };
        synchronized (this) {
            // The first pass runs with only 0x8 set, and every mask below includes 0x8, so the
            // pass reads all values and installs the listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes LiveData callbacks by observation slot (0 for volume, 1 for text); any other slot
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelVolumeText((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVolume, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Returning true
        // makes the library request a rebind; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeText(LiveData<java.lang.String> ViewModelVolumeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VolumeViewModel ViewModel) {
        // Stores the model before raising 0x4, so the pass it triggers reads the new model. Bit
        // 0x4 rereads every value but does not reinstall the listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Tells property observers that variable id 2 changed.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, then works outside it. A change
            // that arrives during the pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVolume = 0;
        int viewModelMax = 0;
        int viewModelMin = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VolumeViewModel viewModel = SeekBarBinding2.this.viewModel;
        // viewModel.volume.get()
        Integer viewModelVolumeGet = null;
        // viewModel.max
        int viewModelMax1 = 0;
        // viewModel.min
        int viewModelMin1 = 0;
        // viewModel.volume
        LiveData<Integer> viewModelVolume1 = null;
        // viewModel.volumeText.get()
        java.lang.String viewModelVolumeTextGet = null;

        // 0xf covers all four bits; if none is set, no model value is read.
        if ((dirtyFlags & 0xfL) != 0) {









            // 0xd is 0x8|0x4|0x1. For example, when only the volume fires, the flags are 0x1:
            // 0x1&0xd is non-zero, while 0x1&0xe and 0x1&0xc are zero, so only the progress is
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.volume
                    viewModelVolume1 = (viewModel != null) ? viewModel.volume : null;
                    // Moves the slot 0 observation onto the current model's volume LiveData, so a
                    // replaced model's LiveData stops triggering passes; null just drops the
                    // observation.
                    updateLiveDataRegistration(0, viewModelVolume1);


                    if (viewModelVolume1 != null) {
                        // read viewModel.volume.get()
                        viewModelVolumeGet = viewModelVolume1.getValue();
                    }


                // A missing model, LiveData or value unboxes to 0.
                viewModelVolume = ViewDataBinding.safeUnbox(viewModelVolumeGet);
            }
            // 0xe is 0x8|0x4|0x2, which selects the label text.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.volumeText
                    LiveData<java.lang.String> viewModelVolumeText = (viewModel != null) ? viewModel.volumeText : null;
                    updateLiveDataRegistration(1, viewModelVolumeText);


                    if (viewModelVolumeText != null) {
                        // read viewModel.volumeText.get()
                        viewModelVolumeTextGet = viewModelVolumeText.getValue();
                    }
            }
            // 0xc is 0x8|0x4. min and max are plain fields, not LiveData, so they are read only on
            // a full rebind or a new model; a later change to them on the same model is not picked
            // up.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.max
                        viewModelMax1 = viewModel.max;
                        // read viewModel.min
                        viewModelMin1 = viewModel.min;
                    }


                // With no model, the range falls back to min 0 and max 0.
                viewModelMax = viewModelMax1;
                viewModelMin = viewModelMin1;
            }
        }
        // The range is set before the progress because SeekBar clamps progress to its current
        // range. For example, with an old range of 0 to 100 and a new model with min 10, max 200
        // and volume 150, setting the progress first would clamp it to 100.
        if ((dirtyFlags & 0xcL) != 0) {

            this.volumeSeekBar.setMin(viewModelMin);
            this.volumeSeekBar.setMax(viewModelMax);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.volumeSeekBar, viewModelVolume);
        }
        // Only the full-rebind bit installs the listener, which happens on the first pass and
        // after invalidateAll, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.volumeSeekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the text through as read, including null when there is no model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelVolumeTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((VolumeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x8, so the next pass rewrites every view and reattaches the
            // listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
