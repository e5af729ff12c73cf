/*
 * Binds an audio player screen to a PlayerViewModel: four LiveData values (current time, total
 * time, file name and progress) are observed in registration slots 0 to 3 and written into three
 * text views and a seek bar. A change in a slot sets its dirty bit in onFieldChange, setViewModel
 * sets 0x10, and the constructor and invalidateAll set 0x20. Each of these paths ends in
 * requestRebind, which later runs executeBindings. executeBindings takes and clears the dirty bits
 * under the object lock, re-registers and reads only the values whose bits are set, and then
 * pushes just those values into their views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioDisplayWaveView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.bravevel.PlayerViewModel;

public class AudioPlayerBinding extends BaseWaveEditorBinding  {

    /**
     * Maps layout view ids to their slots in the array built by mapBindings; slots 5 to 10 are
     * found by id here, slot 0 is the root, and slots 1 to 4 come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Holds one bit per reason to rebind: 0x1 to 0x8 for the four LiveData slots, 0x10 for a new
     * view model and 0x20 for a full rebind. Every mask in executeBindings includes 0x20, so a
     * full rebind refreshes everything. The -1 start value is replaced by 0x20 in the constructor.
     */
    public long dirtyFlags = -1;

    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final TextView fileNameView;

    static {
        viewIdMap.put(R.id.linearLayoutFile, 5);
        viewIdMap.put(R.id.audio_display_view, 6);
        viewIdMap.put(R.id.linearLayoutOperationButtons, 7);
        viewIdMap.put(R.id.button_play, 8);
        viewIdMap.put(R.id.button_pause, 9);
        viewIdMap.put(R.id.button_stop, 10);
    }

    public AudioPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the size of the bindings array, one more than the highest slot in use (10).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private AudioPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 tells the base class how many LiveData registration slots to keep, matching cases
        // 0 to 3 in onFieldChange.
        super(bindingComponent, view, 4
                , (JGTAudioDisplayWaveView) bindings[6], (ImageButton) bindings[9], (ImageButton) bindings[8]
                , (ImageButton) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[7]
                , (SeekBar) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.currentTimeView = (TextView) bindings[1];
        // Clearing the tag of each mapped view removes the marker the layout used to flag it for
        // binding.
        this.currentTimeView.setTag(null);
        this.totalTimeView = (TextView) bindings[3];
        this.totalTimeView.setTag(null);
        this.fileNameView = (TextView) bindings[4];
        this.fileNameView.setTag(null);
        this.seekBarProgress.setTag(null);

        // Tagging the root with this binding lets the data binding library look the binding up
        // again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x20 makes the first executeBindings pass read and register every value.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData obj;
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and fieldId 0
        // means the whole value changed. Returning true makes the base class request a rebind. Any
        // other slot or field id returns false and leaves the bits untouched.
        switch (localFieldId) {
            case 0 :
                obj = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                obj = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                obj = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                obj = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and is handled by the next pass, not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
            String menustatus = null;
            String menustatusToText = null;
            int seekBarpProgress = 0;

        String statusTextGetValue = null;
        // 0x3f covers every bit in use; with no bits set, nothing is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is 0x20 | 0x10 | 0x1: a full rebind, a new view model or a currentTime
                // change. With no view model the slot is registered with null, which drops any
                // earlier observer, and the text becomes null.
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> viewModelCurrentTime = viewModel != null ? viewModel.currentTime : null;
                    updateLiveDataRegistration(0, viewModelCurrentTime);
                    if (viewModelCurrentTime != null) {
                        menustatus = viewModelCurrentTime.getValue();
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<String> viewModelTotalTime = viewModel != null ? viewModel.totalTime : null;
                    updateLiveDataRegistration(1, viewModelTotalTime);
                    if (viewModelTotalTime != null) {
                        menustatusToText = viewModelTotalTime.getValue();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<String> viewModelFileName = viewModel != null ? viewModel.getFileName() : null;
                    updateLiveDataRegistration(2, viewModelFileName);
                    if (viewModelFileName != null) {
                        statusTextGetValue = viewModelFileName.getValue();
                    }
                }


                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Integer> viewModelProgress = viewModel != null ? viewModel.progress : null;
                    updateLiveDataRegistration(3, viewModelProgress);
                    // A null progress, or no view model at all, unboxes to 0, so the seek bar goes
                    // back to its start.
                    seekBarpProgress = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                }


        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeView, menustatus);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.totalTimeView, menustatusToText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameView, statusTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarProgress, seekBarpProgress);
        }
    }

    @Override
    public void setViewModel (PlayerViewModel ViewModel) {

        // The new model is read only on the next executeBindings pass. Bit 0x10 is in every
        // per-value mask, so all four values are re-read and re-registered against the new model.
        // Listeners of the binding's variable 2 are notified as well.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((PlayerViewModel) variable);
            return true;
        }
        // Any other id returns false, telling the caller that this layout has no such variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits instead of OR-ing them in; that is enough because 0x20 alone
            // selects every value.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
