/*
 * Binds a PurchaseViewModel to the service-period screen. searchQuery is two-way bound to the edit
 * text, priceMonthly and priceYearly are formatted into the yearly and lifetime radio button
 * labels, and quantity chooses which of those two buttons is checked. The four LiveData slots
 * raise bits 1, 2, 4 and 8 through onFieldChange, setServicePeriodModel raises 0x10 and
 * invalidateAll sets 0x40. executeBindings takes and clears the bits and updates each view whose
 * source bits are set. The inverse listener writes typed text back into searchQuery.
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

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.PurchaseViewModel;
import app.bravevel.SubscriptionViewModel;

public class ServicePeriodBinding extends BaseServicePeriodBinding  {

    // views without binding expressions, by their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the edited text back into viewModel.searchQuery
    public androidx.databinding.InverseBindingListener mEditTextInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String oldSearchQuery = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            PurchaseViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = viewModel.searchQuery;
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(((java.lang.String) (oldSearchQuery)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Indexes 4 to 6 are views located by id. Indexes 0 to 3 (the scroll view root, the edit
        // text and the two radio buttons) are found by layout tag.
        sViewsWithIds.put(R.id.radioGroupServicePeriod, 4);
        sViewsWithIds.put(R.id.buttonBuyNow, 5);
        sViewsWithIds.put(R.id.textViewExpirationTime, 6);
    }

    public ServicePeriodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ServicePeriodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData slots. bindings[3] becomes the lifetime button
        // and bindings[2] the yearly one.
        super(bindingComponent, root, 4
            , (Button) bindings[5], (EditText) bindings[1], (RadioGroup) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[2], (TextView) bindings[6]);
        this.editText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.radioButtonLifetime.setTag(null);
        this.radioButtonYearly.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 is inside every update mask and the watcher mask, so the first pass fills every
            // bound view and installs the text watcher.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchaseViewModel viewModel = mViewModel;
        boolean viewModelQuantityB2 = false;
        java.lang.String viewModelSearchQueryD;
        java.lang.String textOrderServiceperiodYearlyViewModelPriceMonthly;
        boolean viewModelQuantityNotB2;
        java.lang.String textOrderServiceperiodLiftimeViewModelPriceYearly;
        // 0x5f is the union of all four source masks. If none of their bits is set, no LiveData is
        // read or re-registered.
        if ((0x5fL & dirtyFlags) != 0L) {
            // 0x51 is bits 1, 0x10 and 0x40: a searchQuery change, a new model or a refresh.
            if ((dirtyFlags & 0x51L) != 0L) {
                LiveData viewModelSearchQuery;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.searchQuery;
                } else {
                    viewModelSearchQuery = null;
                }
                // Moves slot 0's observer onto the current model's searchQuery. With no model the
                // edit text is set to null.
                updateLiveDataRegistration(0, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryD = (String) viewModelSearchQuery.getValue();
                } else {
                    viewModelSearchQueryD = null;
                }
            } else {
                viewModelSearchQueryD = null;
            }
            // 0x52 adds bit 2, for a priceMonthly change.
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData viewModelPriceMonthly;
                if (viewModel != null) {
                    // read viewModel.priceMonthly
                    viewModelPriceMonthly = viewModel.priceMonthly;
                } else {
                    viewModelPriceMonthly = null;
                }
                updateLiveDataRegistration(1, viewModelPriceMonthly);
                String viewModelPriceMonthlyD = viewModelPriceMonthly != null ? (String) viewModelPriceMonthly.getValue() : null;
                // Formats the yearly label from a string resource with the monthly price as its
                // argument. A missing price is passed as a null argument rather than skipping the
                // label.
                textOrderServiceperiodYearlyViewModelPriceMonthly = radioButtonYearly.getResources().getString(R.string.text_order_serviceperiod_yearly, viewModelPriceMonthlyD);
            } else {
                textOrderServiceperiodYearlyViewModelPriceMonthly = null;
            }
            // 0x54 adds bit 4, for a quantity change.
            if ((dirtyFlags & 0x54L) != 0L) {
                LiveData viewModelQuantity;
                if (viewModel != null) {
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.quantity;
                } else {
                    viewModelQuantity = null;
                }
                updateLiveDataRegistration(2, viewModelQuantity);
                // read safeUnbox(viewModel.quantity.getValue())
                int viewModelQuantityB1 = ViewDataBinding.safeUnbox(viewModelQuantity != null ? (Integer) viewModelQuantity.getValue() : null);
                // Example: quantity 2 makes the lifetime flag true and the yearly flag false.
                // Quantity 1, 3 or null does the reverse.
                viewModelQuantityNotB2 = viewModelQuantityB1 != 2;
                if (viewModelQuantityB1 == 2) {
                    viewModelQuantityB2 = true;
                } else {
                    viewModelQuantityB2 = false;
                }
            } else {
                viewModelQuantityB2 = false;
                viewModelQuantityNotB2 = false;
            }
            // 0x58 adds bit 8, for a priceYearly change.
            if ((dirtyFlags & 0x58L) != 0L) {
                LiveData viewModelPriceYearly;
                if (viewModel != null) {
                    // read viewModel.priceYearly
                    viewModelPriceYearly = viewModel.priceYearly;
                } else {
                    viewModelPriceYearly = null;
                }
                updateLiveDataRegistration(3, viewModelPriceYearly);
                String viewModelPriceYearlyD = viewModelPriceYearly != null ? (String) viewModelPriceYearly.getValue() : null;
                // The lifetime label takes priceYearly as its format argument.
                textOrderServiceperiodLiftimeViewModelPriceYearly = radioButtonLifetime.getResources().getString(R.string.text_order_serviceperiod_liftime, viewModelPriceYearlyD);
            } else {
                textOrderServiceperiodLiftimeViewModelPriceYearly = null;
            }
        } else {
            // None of the tracked bits is set, so these defaults go unused, because each view
            // write below is guarded by its own mask.
            viewModelQuantityNotB2 = false;
            textOrderServiceperiodLiftimeViewModelPriceYearly = null;
            viewModelSearchQueryD = null;
            textOrderServiceperiodYearlyViewModelPriceMonthly = null;
        }
        if ((0x51L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelSearchQueryD);
        }
        // The watcher is installed only on a full refresh. The listener reads mViewModel each time
        // it fires, so a model change does not require reinstalling it.
        if ((0x40L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mEditTextInverseListener);
        }
        if ((0x58L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonLifetime, textOrderServiceperiodLiftimeViewModelPriceYearly);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            // Both buttons are set in the same step from complementary flags, so exactly one ends
            // up checked after the pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButtonLifetime, viewModelQuantityB2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButtonYearly, viewModelQuantityNotB2);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonYearly, textOrderServiceperiodYearlyViewModelPriceMonthly);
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
        // Maps LiveData slots 0 to 3 onto bits 1, 2, 4 and 8, and only field id 0 counts. Example:
        // a new quantity value arrives as slot 2 and raises bit 4, which matches only mask 0x54,
        // so only the checked states change.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setServicePeriodModel(PurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every source mask, so a new model re-reads and re-registers all four
            // LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        // Uses variable id 2, the id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPaymentModel(SubscriptionViewModel paymentModel) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setServicePeriodModel sets.
        if (variableId == 2) {
            // A value that is not a PurchaseViewModel makes this cast throw ClassCastException.
            setServicePeriodModel((PurchaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 rather than ORing it in is enough, since 0x40 alone selects every
            // update and the watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
