/*
 * Binds the file-name LiveData of a RecorderViewModel to a TextView on a recording screen and
 * keeps the other recording controls as plain view references. dirtyFlags holds one LiveData bit,
 * one view model bit and one everything bit. onFieldChange, setViewModel and invalidateAll set
 * these bits and schedule a rebind. executeBindings re-registers the observer and rewrites the
 * text when any of them is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioDisplayWaveView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.RecorderViewModel;

public class RecordingBinding extends AbstractRecordingBinding {

    /**
     * Gives slots 2 to 8 of the mapBindings result. Slot 0 is the root and slot 1 is the file-name
     * text that executeBindings writes.
     */
    public static final SparseIntArray RECORDING_VIEW_IDS = new SparseIntArray();
    static {
        RECORDING_VIEW_IDS.put(R.id.linearLayoutFile, 2);
        RECORDING_VIEW_IDS.put(R.id.buttonRename, 3);
        RECORDING_VIEW_IDS.put(R.id.audio_display_view, 4);
        RECORDING_VIEW_IDS.put(R.id.linearLayoutOperationButtons, 5);
        RECORDING_VIEW_IDS.put(R.id.button_record, 6);
        RECORDING_VIEW_IDS.put(R.id.button_pause, 7);
        RECORDING_VIEW_IDS.put(R.id.button_stop, 8);
    }
    // holds all changed expressions
    public long dirtyFlags = -1;

    public RecordingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, RECORDING_VIEW_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position
    private RecordingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves LiveData slot 0, the only slot registered.
        super(bindingComponent, root, 1
            , (JGTAudioDisplayWaveView) bindings[4]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[6]
            , (Button) bindings[3]
            , (ImageButton) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]            );
        // initialize
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fileNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 stands for everything and lies within mask 7, so the first pass sets the file
            // name.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change flagged mid-pass start a
            // new pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecorderViewModel viewModel = this.viewModel;
        // Mask 7 joins 0x1 (file-name LiveData changed), 0x2 (view model set) and 0x4
        // (everything), and any of them re-reads the name. For example, setViewModel(null) sets
        // 0x2, so the observer is dropped, fileName stays null and the text is cleared.
        long fileNameFlags = flags & 7L;
        String fileName = null;
        if (fileNameFlags != 0L) {
            LiveData<String> fileNameData;
            if (viewModel != null) {
                fileNameData = viewModel.fileNameLive;
            } else {
                fileNameData = null;
            }
            updateLiveDataRegistration(0, fileNameData);
            if (fileNameData != null) {
                fileName = fileNameData.getValue();
            }
        }
        if (fileNameFlags != 0L) {
            TextViewBindingAdapter.setText(this.fileNameText, fileName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // Slot 0 is the file-name LiveData. A true result makes the base class schedule a rebind,
        // and other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileNameLive((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileNameLive(LiveData<String> ViewModelFileNameLive, int fieldId) {
        // Only fieldId 0, the LiveData value notice, sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.bravevel.RecorderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so a pending file-name bit is kept.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((RecorderViewModel) variable);
            return true;
        }
        // Ids other than 2 do not belong to this layout and are rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
