/*
 * Binds an editor view model's four LiveData values to one text field, two labels and two radio
 * buttons. A select button, two spinners and a notice label are handed to the parent type.
 * onFieldChange turns each change of an observed LiveData (slots 0 to 3) into a bit in dirtyFlags;
 * setViewModel adds 0x10 and invalidateAll sets 0x20. executeBindings copies and clears those bits
 * under the object lock, re-reads only the LiveData whose bits call for it, and then writes the
 * results to the views. Every read and write of dirtyFlags holds the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.bravevel.EditorViewModel;

public class AudioWeightBinding extends AbstractSpinnerBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slots 6 to 9 are found by
     * id, while slots 0 to 5 are located by mapBindings without this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.buttonSelect, 6);
        VIEW_IDS.put(R.id.spinnerOriginalAudioVolumeWeight, 7);
        VIEW_IDS.put(R.id.spinnerMixingAudioVolumeWeight, 8);
        VIEW_IDS.put(R.id.textViewAudioWeightNotice, 9);
    }
    /**
     * Shows the view model's titleText value.
     */
    public final EditText editTextAudioWeight;
    public final TextView labelOriginalWeight;
    public final TextView labelMixingWeight;
    /**
     * Pending-update bits: 0x1 sampleRateIndex, 0x2 positionText, 0x4 durationText, 0x8 titleText,
     * 0x10 view model replaced, 0x20 refresh everything; the constructor replaces the initial -1
     * with 0x20.
     */
    public long dirtyFlags = -1;
    public AudioWeightBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root into 10 slots (0 to 9) using VIEW_IDS, and the private
        // constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private AudioWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 4 gives one observer slot to each LiveData registered in
        // executeBindings; the casts follow the slot numbers, so slot 6 is the select button,
        // slots 8 and 7 the spinners and slot 9 the notice.
        super(bindingComponent, root, 4
                , (Button) bindings[6]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[2]
                , (Spinner) bindings[8]
                , (Spinner) bindings[7]
                , (TextView) bindings[9]
        );
        this.editTextAudioWeight = (EditText) bindings[1];
        // Once each view is held in a field, its tag is set to null.
        this.editTextAudioWeight.setTag(null);
        this.labelOriginalWeight = (TextView) bindings[3];
        this.labelOriginalWeight.setTag(null);
        this.labelMixingWeight = (TextView) bindings[5];
        this.labelMixingWeight.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data binding id, so the binding can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x20 makes the first executeBindings pass fill every view; requestRebind then
            // schedules that pass.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // a true result asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSampleRateIndex((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPositionText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDurationText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSampleRateIndex(MutableLiveData ViewModelsampleRateIndex, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit; other ids
        // return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositionText(LiveData<String> ViewModelpositionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(LiveData<String> ViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.bravevel.EditorViewModel ViewModel) {
        // Marks 0x10 so that all four LiveData are fetched again from the new model; the
        // registrations in executeBindings then move the observers from the old model's LiveData
        // to the new one's.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelSampleRateIndex = null;
        LiveData<String> viewModelTitleText = null;
        LiveData<String> viewModelPositionText = null;
        LiveData<String> viewModelDurationText = null;
        String titleText = null;
        String positionText = null;
        String durationText = null;
        boolean secondRadioChecked = false;
        boolean firstRadioChecked = false;

        // Mask 0x31 is the sampleRateIndex bit plus the model and full-refresh bits; masks 0x32,
        // 0x34 and 0x38 follow the same pattern for the other three values.
        if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelSampleRateIndex = viewModel.sampleRateIndex;
                    }
                    // With no model this registers null, which drops any observer held in slot 0.
                    updateLiveDataRegistration(0, viewModelSampleRateIndex);


                    // safeUnbox turns null into 0, so with no model or no value neither radio is
                    // checked; for example index 1 checks secondRadio, index 2 checks firstRadio,
                    // and 0 or 3 checks neither.
                    int sampleRateIndex = ViewDataBinding.safeUnbox(viewModelSampleRateIndex != null ? viewModelSampleRateIndex.getValue() : null);
                secondRadioChecked = sampleRateIndex == 1;
                firstRadioChecked = sampleRateIndex == 2;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelPositionText = viewModel.positionText;
                    }
                    updateLiveDataRegistration(1, viewModelPositionText);


                    if (viewModelPositionText != null) {
                        positionText = viewModelPositionText.getValue();
                    }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelDurationText = viewModel.durationText;
                    }
                    updateLiveDataRegistration(2, viewModelDurationText);


                    if (viewModelDurationText != null) {
                        durationText = viewModelDurationText.getValue();
                    }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateLiveDataRegistration(3, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        titleText = viewModelTitleText.getValue();
                    }
        }
        // All view writes come after all reads, and each write is guarded by the same mask as the
        // read that produced its value, so a view is touched only when its source may have
        // changed.
        if ((dirtyFlags & 0x38L) != 0) {

                TextViewBindingAdapter.setText(this.editTextAudioWeight, titleText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // labelOriginalWeight shows positionText, and labelMixingWeight, below, shows
                // durationText.
                TextViewBindingAdapter.setText(this.labelOriginalWeight, positionText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                TextViewBindingAdapter.setText(this.labelMixingWeight, durationText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Both radios are written in every pass that touches the index, so the one that is
                // not selected is explicitly set to false.
                CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstRadioChecked);
                CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondRadioChecked);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((EditorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
