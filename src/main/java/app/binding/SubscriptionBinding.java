/*
 * Binds a subscription form to a SubscriptionViewModel: five LiveData values in registration slots
 * 0 to 4 fill an edit text, label two radio buttons with formatted prices and decide which of four
 * radio buttons are checked. Typed text flows back through the inverse listener into phoneNumber,
 * whose observer then marks slot 0 dirty. Each trigger (a LiveData change in onFieldChange,
 * setPlanModel, the constructor or invalidateAll) sets bits under the object lock and calls
 * requestRebind. executeBindings then takes and clears the bits, re-reads only the affected values
 * and updates only the views that depend on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.bravevel.SubscriptionViewModel;

/**
 * Binding for the subscription screen, fed from a SubscriptionViewModel; bits 0x1 to 0x10 follow
 * inputText, yearlyValue, servicePeriod, payMethod and lifetimeValue, 0x20 the plan model and 0x80
 * the first bind.
 */
public class SubscriptionBinding extends BasePlanBinding  {

    /**
     * Slots 6 to 9 are found by view id; slot 0 is the ScrollView root and slots 1 to 5 come from
     * the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pushes the text typed into the edit text back into the view model
    public InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher attached on the first bind; with no view model or a null
            // phoneNumber LiveData the typed text goes nowhere.
            String text = TextViewBindingAdapter.getTextString(editText);
            SubscriptionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputText = viewModel.phoneNumber;
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };

    /**
     * Every per-value mask in executeBindings includes both 0x80 and 0x20, so a first bind or a
     * new plan model refreshes all five values.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.radioGroupServicePeriod, 6);
        viewIdMap.put(R.id.radioGroupPayMethod, 7);
        viewIdMap.put(R.id.buttonBuyNow, 8);
        viewIdMap.put(R.id.textViewExpirationTime, 9);
    }

    public SubscriptionBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the bindings array size, one more than the highest slot in use (9).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 gives the base class five LiveData registration slots, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, view, 5
                , (Button) bindings[8], (EditText) bindings[1], (RadioGroup) bindings[7]
                , (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioGroup) bindings[6]
                , (RadioButton) bindings[3], (RadioButton) bindings[2], (TextView) bindings[9]);
        // Clearing each mapped view's tag removes the marker the layout used to flag it for
        // binding.
        this.editText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.radioButtonMonthly.setTag(null);
        this.radioButtonSixMonths.setTag(null);
        this.radioButtonLifetime.setTag(null);
        this.radioButtonYearly.setTag(null);

        // Tagging the root with this binding lets the data binding library find the binding from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x80 makes the first pass read all values and attach the text watcher.
            dirtyFlags = 0x80L;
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
        // A true return, given only for a whole-value change (fieldId 0) in slots 0 to 4, makes
        // the base class schedule a rebind; anything else returns false.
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
                obj = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                obj = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                obj = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionViewModel viewModel = mViewModel;
        String menustatus = null;
        String menustatusToText1 = null;
        String currentTimeGetValue = null;
        String menustatusToText2 = null;
        boolean payPlayEqualsBindingUtilSubscribeConstantsSUBSCRIBE_ENTRY_YEARLY = false;
        boolean buttonCircleRes = false;
        boolean play1MenustatuseEquals1 = false;
        boolean menuplay2Equals1 = false;
        String payPlay2Equals2 = null;
        // 0xbf takes in every bit that any block below tests.
        if ((dirtyFlags & 0xbfL) != 0) {


                // 0xa1 is 0x80 | 0x20 | 0x1: the first bind, a new plan model or a phoneNumber
                // change.
                if ((dirtyFlags & 0xa1L) != 0) {
                    LiveData<String> viewModelInputText = viewModel != null ? viewModel.phoneNumber : null;
                    updateLiveDataRegistration(0, viewModelInputText);
                    if (viewModelInputText != null) {
                        menustatus = viewModelInputText.getValue();
                    }
                }


                if ((dirtyFlags & 0xa2L) != 0) {
                    LiveData<String> viewModelYearlyValue = viewModel != null ? viewModel.yearlyPrice : null;
                    updateLiveDataRegistration(1, viewModelYearlyValue);
                    menustatusToText1 = viewModelYearlyValue != null ? viewModelYearlyValue.getValue() : null;
                    // The yearly label is built from a string resource with the yearly price as
                    // its format argument. This also runs with no view model, in which case that
                    // argument is null.
                    currentTimeGetValue = this.radioButtonYearly.getResources().getString(R.string.text_order_serviceperiod_yearly_jfy, menustatusToText1);
                }


                if ((dirtyFlags & 0xa4L) != 0) {
                    LiveData<Integer> viewModelServicePeriod = viewModel != null ? viewModel.planType : null;
                    updateLiveDataRegistration(2, viewModelServicePeriod);
                    // A null planType unboxes to 0. Example: planType 1 checks radioButtonYearly,
                    // planType 2 checks radioButtonLifetime, and 0 or any other value unchecks
                    // both.
                    int menuplay2 = ViewDataBinding.safeUnbox(viewModelServicePeriod != null ? viewModelServicePeriod.getValue() : null);

                    buttonCircleRes = menuplay2 == 1;
                    payPlayEqualsBindingUtilSubscribeConstantsSUBSCRIBE_ENTRY_YEARLY = menuplay2 == 2;
                }


                if ((dirtyFlags & 0xa8L) != 0) {
                    LiveData<Integer> viewModelPayMethod = viewModel != null ? viewModel.pageIndex : null;
                    updateLiveDataRegistration(3, viewModelPayMethod);
                    // pageIndex 5 checks radioButtonMonthly and 3 checks radioButtonSixMonths; any
                    // other value, including 0 from a null, unchecks both.
                    int payPlay1 = ViewDataBinding.safeUnbox(viewModelPayMethod != null ? viewModelPayMethod.getValue() : null);

                    play1MenustatuseEquals1 = payPlay1 == 5;
                    menuplay2Equals1 = payPlay1 == 3;
                }


                if ((dirtyFlags & 0xb0L) != 0) {
                    LiveData<String> viewModelLifetimeValue = viewModel != null ? viewModel.lifetimePrice : null;
                    updateLiveDataRegistration(4, viewModelLifetimeValue);
                    menustatusToText2 = viewModelLifetimeValue != null ? viewModelLifetimeValue.getValue() : null;
                    // Built the same way as the yearly label, with the lifetime price as the
                    // format argument.
                    payPlay2Equals2 = this.radioButtonLifetime.getResources().getString(R.string.text_order_serviceperiod_liftime_jfy, menustatusToText2);
                }


        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.editText, menustatus);
        }
        // Only the first bind and invalidateAll set 0x80, so the watcher is not re-attached on
        // each change; on the first bind the initial text is written above before the watcher
        // exists.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null
                    , editTextAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButtonMonthly, play1MenustatuseEquals1);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonSixMonths, menuplay2Equals1);
        }
        // radioButtonLifetime takes its label from bit 0x10 and its checked state from bit 0x4, so
        // a price change and a plan change update it independently.
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.radioButtonLifetime, payPlay2Equals2);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButtonLifetime, payPlayEqualsBindingUtilSubscribeConstantsSUBSCRIBE_ENTRY_YEARLY);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonYearly, buttonCircleRes);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.radioButtonYearly, currentTimeGetValue);
        }
    }

    @Override
    public void setPlanModel (SubscriptionViewModel PlanModel) {

        // Sets only 0x20, which every per-value mask includes, so the next pass re-reads all five
        // values and moves the registrations onto the new model's LiveData; the text watcher is
        // kept because 0x80 stays clear.
        this.mViewModel = PlanModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners of the binding's variable 2 that it has changed.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPaymentModel (SubscriptionViewModel PaymentModel) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setPlanModel sets.
        if (variableId == 2) {
            setPlanModel((SubscriptionViewModel) variable);
            return true;
        }
        // Any other id returns false, meaning this layout has no such variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask, so this re-reads all values and re-attaches the text watcher.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
