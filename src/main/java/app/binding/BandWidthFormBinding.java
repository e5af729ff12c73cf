/*
 * Keeps two edit texts of the band-width form in step with a SliderValuesViewModel: tempoText is
 * shown in decayEditText and pitchText in releaseEditText. A dirty bit field records what changed:
 * bit 1 for pitchText (LiveData slot 0), bit 2 for tempoText (slot 1), bit 4 for a replaced view
 * model and bit 8 for a full refresh. setViewModel, invalidateAll and onFieldChange set bits and
 * request a rebind. executeBindings later takes and clears the bits and rewrites only the text
 * whose source bits are set.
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

import app.bravevel.SliderValuesViewModel;

public class BandWidthFormBinding extends FormBindingBase  {

    // views without binding expressions, by their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewInstruction, 3);
        sViewsWithIds.put(R.id.linearLayoutBar, 4);
        sViewsWithIds.put(R.id.linearLayoutBar2, 5);
        sViewsWithIds.put(R.id.spinerBandWidthUnit, 6);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public BandWidthFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BandWidthFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (EditText) bindings[2], (EditText) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (Spinner) bindings[6], (TextView) bindings[3]);
        // mapBindings has already used these tags to find the bound views, so they are cleared.
        this.decayEditText.setTag(null);
        this.releaseEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the data-binding library can find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is inside both update masks, so the first executeBindings fills both edit
            // texts.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change flagged while the views
            // are being written is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SliderValuesViewModel viewModel = mViewModel;
        String viewModelTempoTextD = null;
        String viewModelPitchTextD;
        // 0xd is bits 1, 4 and 8 (pitch text) and 0xe is bits 2, 4 and 8 (tempo text). Example: a
        // change to pitchText alone gives flags 1; 1 & 0xd is 1 and 1 & 0xe is 0, so only
        // releaseEditText is rewritten.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> viewModelPitchText;
                if (viewModel != null) {
                    // read viewModel.pitchText
                    viewModelPitchText = viewModel.pitchText;
                } else {
                    viewModelPitchText = null;
                }
                // Moves slot 0's observer onto the current LiveData and drops any observer left on
                // one from a previous view model. With a null view model the slot has no source
                // and the text becomes null.
                updateLiveDataRegistration(0, viewModelPitchText);
                if (viewModelPitchText != null) {
                    // read viewModel.pitchText.getValue()
                    viewModelPitchTextD = viewModelPitchText.getValue();
                } else {
                    viewModelPitchTextD = null;
                }
            } else {
                viewModelPitchTextD = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> viewModelTempoText;
                if (viewModel != null) {
                    // read viewModel.tempoText
                    viewModelTempoText = viewModel.tempoText;
                } else {
                    viewModelTempoText = null;
                }
                // Slot 1 is tracked the same way, so a later tempoText update reaches
                // onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, viewModelTempoText);
                if (viewModelTempoText != null) {
                    // read viewModel.tempoText.getValue()
                    viewModelTempoTextD = viewModelTempoText.getValue();
                }
            }
        } else {
            viewModelPitchTextD = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decayEditText, viewModelTempoTextD);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseEditText, viewModelPitchTextD);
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
        // Only field id 0, the LiveData value itself, counts. Any other field id or slot returns
        // false and leaves the flags as they are.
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
    public void setViewModel(SliderValuesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 4L;
        }
        // Notifies listeners of variable id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((SliderValuesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone already selects both text updates.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
