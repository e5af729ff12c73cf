/*
 * Binds three LiveData strings of an IntervalViewModel to three EditText inputs and re-applies
 * them when any of them, or the view model, changes. Change notices only set bits in dirtyFlags:
 * onFieldChange sets one bit per LiveData slot, setViewModel sets a view model bit, and the
 * constructor and invalidateAll set a bit that stands for everything. executeBindings takes and
 * clears those bits, re-reads only the values whose bits are set, moves the observers onto the
 * current LiveData objects and writes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.IntervalViewModel;

public class BandWidthSettingsBinding extends SettingsFormBinding {

    /**
     * Maps layout view ids to their slot in the mapBindings result. Slots 4 to 8 come from here,
     * slot 0 is the root, and slots 1 to 3 are the inputs that get text.
     */
    public static final SparseIntArray BAND_WIDTH_VIEW_IDS = new SparseIntArray();
    static {
        BAND_WIDTH_VIEW_IDS.put(R.id.textViewInstruction, 4);
        BAND_WIDTH_VIEW_IDS.put(R.id.linearLayoutBar, 5);
        BAND_WIDTH_VIEW_IDS.put(R.id.linearLayoutBar2, 6);
        BAND_WIDTH_VIEW_IDS.put(R.id.spinerBandWidthUnit, 7);
        BAND_WIDTH_VIEW_IDS.put(R.id.linearLayoutBar3, 8);
    }
    // holds all changed expressions
    public long dirtyFlags = -1;

    public BandWidthSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, BAND_WIDTH_VIEW_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position
    private BandWidthSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves LiveData observer slots 0 to 2, which are the ids that
        // executeBindings registers and onFieldChange switches on.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (Spinner) bindings[7]
            , (TextView) bindings[4]            );
        // initialize
        this.startInput.setTag(null);
        this.endInput.setTag(null);
        this.gainInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x10 is the everything bit and lies inside every mask in executeBindings, so the
            // first pass fills all three inputs.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing the bits under one lock means a change flagged during this pass
        // lands in a fresh dirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IntervalViewModel viewModel = this.viewModel;
        String secondsText = null;
        String minutesText;
        String millisText;
        // The bits are 0x1, 0x2 and 0x4 for the minutes, millis and seconds LiveData changing, 0x8
        // for a new view model and 0x10 for everything. Each value's mask is its own bit plus 0x8
        // and 0x10. For example, after setViewModel only 0x8 is set, yet 0x19, 0x1a and 0x1c all
        // match, so all three values are re-read.
        if ((0x1fL & flags) != 0L) {
            if ((flags & 0x19L) != 0L) {
                LiveData<String> minutesData;
                if (viewModel != null) {
                    minutesData = viewModel.minutesText;
                } else {
                    minutesData = null;
                }
                // Moves slot 0's observer to the current LiveData. Passing null when there is no
                // view model drops the observation.
                updateLiveDataRegistration(0, minutesData);
                if (minutesData != null) {
                    minutesText = minutesData.getValue();
                } else {
                    minutesText = null;
                }
            } else {
                minutesText = null;
            }
            if ((flags & 0x1aL) != 0L) {
                LiveData<String> millisData;
                if (viewModel != null) {
                    millisData = viewModel.millisText;
                } else {
                    millisData = null;
                }
                updateLiveDataRegistration(1, millisData);
                if (millisData != null) {
                    millisText = millisData.getValue();
                } else {
                    millisText = null;
                }
            } else {
                millisText = null;
            }
            if ((flags & 0x1cL) != 0L) {
                LiveData<String> secondsData;
                if (viewModel != null) {
                    secondsData = viewModel.secondsText;
                } else {
                    secondsData = null;
                }
                updateLiveDataRegistration(2, secondsData);
                if (secondsData != null) {
                    secondsText = secondsData.getValue();
                }
            }
        } else {
            minutesText = null;
            millisText = null;
        }
        // Only inputs whose bits are set are written, so an update to one LiveData leaves the
        // other two inputs untouched. A null value empties the input.
        if ((0x1cL & flags) != 0L) {
            // The seconds value goes to startInput, millis to endInput and minutes to gainInput.
            TextViewBindingAdapter.setText(this.startInput, secondsText);
        }
        if ((0x1aL & flags) != 0L) {
            TextViewBindingAdapter.setText(this.endInput, millisText);
        }
        if ((flags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.gainInput, minutesText);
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
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class the binding is dirty so it schedules a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinutesText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMillisText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondsText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinutesText(LiveData<String> ViewModelMinutesText, int fieldId) {
        // Only fieldId 0, the LiveData value notice, sets the bit; any other id returns false and
        // leaves dirtyFlags as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMillisText(LiveData<String> ViewModelMillisText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondsText(LiveData<String> ViewModelSecondsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.bravevel.IntervalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x8 rather than replacing dirtyFlags, so pending LiveData bits are kept.
            // notifyPropertyChanged(2) then informs property listeners of variable 2.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((IntervalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing all bits with 0x10 is enough, since 0x10 alone selects every value in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
