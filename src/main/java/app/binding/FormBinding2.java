/*
 * Binds a two-field form with a countdown button to a TimerViewModel in both directions. Four
 * LiveData values sit in registration slots 0 to 3: phone and code fill the two edit texts,
 * isCounting enables the button and countdownText labels it. Text the user types travels back
 * through the two inverse listeners into phone and code. That setValue fires the slot's observer,
 * onFieldChange sets the slot's bit and requestRebind schedules executeBindings, which writes the
 * value back into the edit text. Dirty bits are read and cleared under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.TimerViewModel;

public class FormBinding2 extends BaseDialogButtonsBinding  {

    /**
     * Only buttonNext is found by id (slot 4); slot 0 is the root and slots 1 to 3 come from the
     * layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pushes the text typed into the first edit text back into the view model
    public InverseBindingListener editTextfirstAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher attached in executeBindings, so on the main thread, where
            // LiveData.setValue may be called.
            String text = TextViewBindingAdapter.getTextString(editTextFirst);
            TimerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> firstText = viewModel.phone;
                if (firstText != null) {
                    // With no view model or a null phone LiveData the typed text goes nowhere;
                    // otherwise setValue notifies every observer, including this binding's slot 0
                    // registration.
                    firstText.setValue(text);
                }
            }
        }
    };

    // Pushes the text typed into the second edit text back into the view model
    public InverseBindingListener editTextsecondAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editTextSecond);
            TimerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> secondText = viewModel.code;
                if (secondText != null) {
                    // Same path as the first field, but for code, which this binding observes in
                    // slot 1.
                    secondText.setValue(text);
                }
            }
        }
    };

    /**
     * 0x1 to 0x8 follow phone, code, isCounting and countdownText; 0x10 marks a new view model and
     * 0x20 a full rebind, which also attaches the text watchers.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.buttonNext, 4);
    }

    public FormBinding2(DataBindingComponent bindingComponent, View view) {
        // 5 is the bindings array size: the root, three tagged views and buttonNext.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 gives the base class four LiveData registration slots, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, view, 4
                , (Button) bindings[4], (Button) bindings[2], (EditText) bindings[1]
                , (EditText) bindings[3]);
        buttonNegative.setTag(null);
        editTextFirst.setTag(null);
        editTextSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x20 makes the first pass read every value and attach both text watchers.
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
        // A true return, for a whole-value change (fieldId 0) in slots 0 to 3, makes the base
        // class schedule a rebind; anything else returns false and sets no bit.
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
                obj = (MutableLiveData) object;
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
            // Copying and clearing the bits under the lock lets changes made during this pass,
            // such as a typed character, set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimerViewModel viewModel = mViewModel;
        String menustatusToText = null;
        boolean booleanmIsCountingGetValueBoolean = false;
        String countdownTextGetValue = null;

        String menustatus1 = null;
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> viewModelFirstText = viewModel != null ? viewModel.phone : null;
                    updateLiveDataRegistration(0, viewModelFirstText);
                    if (viewModelFirstText != null) {
                        menustatus1 = viewModelFirstText.getValue();
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<String> viewModelSecondText = viewModel != null ? viewModel.code : null;
                    updateLiveDataRegistration(1, viewModelSecondText);
                    if (viewModelSecondText != null) {
                        menustatusToText = viewModelSecondText.getValue();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Boolean> viewModelButtonEnabled = viewModel != null ? viewModel.isCounting : null;
                    updateLiveDataRegistration(2, viewModelButtonEnabled);
                    // A null isCounting, or no view model, unboxes to false, so the button ends up
                    // disabled.
                    booleanmIsCountingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
                }


                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<String> viewModelButtonText = viewModel != null ? viewModel.countdownText : null;
                    updateLiveDataRegistration(3, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        countdownTextGetValue = viewModelButtonText.getValue();
                    }
                }


        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // The enabled state and the label follow separate bits, so a tick that only changes
            // countdownText (0x8) leaves the enabled state as it is.
            this.buttonNegative.setEnabled(booleanmIsCountingGetValueBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.buttonNegative, countdownTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing
            // back a value the user just typed does not reset the cursor or run the listener
            // again.
            TextViewBindingAdapter.setText(this.editTextFirst, menustatus1);
        }
        // Watchers are attached only when 0x20 is set, so on the first pass or after
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextFirst, null, null, null
                    , editTextfirstAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextSecond, null, null, null
                    , editTextsecondAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.editTextSecond, menustatusToText);
        }
    }

    @Override
    public void setViewModel (TimerViewModel ViewModel) {

        // Setting 0x10 makes the next pass re-read all four values and move every registration
        // onto the new model's LiveData; listeners of variable 2 are notified too.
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
            setViewModel((TimerViewModel) variable);
            return true;
        }
        // Any other id returns false, meaning this layout has no such variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x20 makes the next pass re-read every value and re-attach both text
            // watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
