/*
 * Two-way binding between a sign-up form and a MemberInfoViewModel with four LiveData fields.
 * executeBindings pushes enabled into the check box, hintText into the e-mail field, subtitleText
 * into the password field and titleText into the confirmation field, and four inverse listeners
 * copy user edits back into the same LiveData. Each source has its own dirty bit, set by
 * onFieldChange through its registration slot or by setViewModel. executeBindings updates only the
 * views whose masks intersect the snapshot, and wires listeners and text watchers only when the
 * first-binding bit 0x20 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.BR;
import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.bravevel.MemberInfoViewModel;

public class SignUpFormBinding extends SignUpFormBaseBinding {

    /**
     * Ids for the agreement text and the sign-up button, mapped to slots 5 and 6; slots 1 to 4 are
     * found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewMembershipAgreement, 5);
        sViewsWithIds.put(R.id.buttonSignUp, 6);
    }
    // listeners
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check box state back into viewModel.enabled
            boolean viewModelEnabledJavaLangBooleanCheckedInt0 = SignUpFormBinding.this.agreeCheckBox.isChecked();
            MemberInfoViewModel viewModelVar = SignUpFormBinding.this.viewModel;
            // A null model or LiveData makes the toggle a no-op.
            if (viewModelVar != null) {
                MutableLiveData<Boolean> viewModelEnabled = viewModelVar.enabled;
                if (viewModelEnabled != null) {
                    viewModelEnabled.setValue(viewModelEnabledJavaLangBooleanCheckedInt0);
                }
            }
        }
    };
    /**
     * Fires on each text change of the e-mail field once executeBindings has attached it with
     * setTextWatcher.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the e-mail field's text back into viewModel.hintText
            String viewModelHintTextJavaLangStringEmailFieldGetText = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.emailField);
            MemberInfoViewModel viewModelVar = SignUpFormBinding.this.viewModel;
            if (viewModelVar != null) {
                MutableLiveData<String> viewModelHintText = viewModelVar.hintText;
                if (viewModelHintText != null) {
                    viewModelHintText.setValue(viewModelHintTextJavaLangStringEmailFieldGetText);
                }
            }
        }
    };
    /**
     * Same pattern for the password field, feeding the slot-1 LiveData.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the password field's text back into viewModel.subtitleText
            String viewModelSubtitleTextJavaLangStringPasswordFieldGetText = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.passwordField);
            MemberInfoViewModel viewModelVar = SignUpFormBinding.this.viewModel;
            if (viewModelVar != null) {
                MutableLiveData<String> viewModelSubtitleText = viewModelVar.subtitleText;
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleText.setValue(viewModelSubtitleTextJavaLangStringPasswordFieldGetText);
                }
            }
        }
    };
    /**
     * Same pattern for the confirmation field, feeding the slot-0 LiveData.
     */
    public InverseBindingListener confirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the confirmation field's text back into viewModel.titleText
            String viewModelTitleTextJavaLangStringConfirmPasswordFieldGetText = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.confirmPasswordField);
            MemberInfoViewModel viewModelVar = SignUpFormBinding.this.viewModel;
            if (viewModelVar != null) {
                MutableLiveData<String> viewModelTitleText = viewModelVar.titleText;
                if (viewModelTitleText != null) {
                    viewModelTitleText.setValue(viewModelTitleTextJavaLangStringConfirmPasswordFieldGetText);
                }
            }
        }
    };
    // 0x1 titleText, 0x2 subtitleText, 0x4 enabled, 0x8 hintText, 0x10 viewModel, 0x20 first binding
    public long mDirtyFlags = -1L;


    public SignUpFormBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, four tagged inputs and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: button 6, check box 4, fields
        // 3, 2, 1, then text 5.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (CheckBox) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears binding tags only on the views found through them; slots 5 and 6 were found by
        // id.
        this.agreeCheckBox.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.confirmPasswordField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x20 lies inside every mask below, so the first pass fills all views and
                // attaches every listener.
                mDirtyFlags = 0x20L;
        }
        // Defers the pass to the scheduler instead of binding inline.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 titleText, 1 subtitleText, 2
        // enabled, 3 hintText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((MutableLiveData<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((MutableLiveData<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeViewModelEnabled((MutableLiveData<java.lang.Boolean>) variable, fieldId);
            case 3 :
                return onChangeViewModelHintText((MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only BR._all counts as a change; true makes the base class schedule a rebind for bit
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(MutableLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(MutableLiveData<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MemberInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Raises this binding's property 2, the id setVariable accepts, then schedules the pass
        // that bit 0x10 needs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a LiveData change during the pass re-sets its
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleTextJavaLangStringA = null;
        MemberInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelHintTextA = null;
        MutableLiveData<java.lang.String> viewModelHintText = null;
        MutableLiveData<java.lang.String> viewModelSubtitleText = null;
        MutableLiveData<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextJavaLangStringA = null;
        boolean viewModelEnabledJavaLangBooleanA = false;
        MutableLiveData<java.lang.Boolean> viewModelEnabled = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 = titleText | viewModel | first binding. Example: after an edit to the
                // confirmation field, confirmListener sets titleText, onFieldChange adds 0x1, and
                // since 0x1 & 0x32, 0x34 and 0x38 are all 0, only this block and the
                // confirmation-field write run.
                if ((dirtyFlags & 0x31L) != 0) {
                    viewModelTitleText = (viewModel) != (null) ? viewModel.titleText : null;

                    // Re-points the slot-0 observer at the current model's LiveData; passing null
                    // unregisters it.
                    updateLiveDataRegistration(0, viewModelTitleText);


                    if ((viewModelTitleText) != null) {
                        viewModelTitleTextJavaLangStringA = viewModelTitleText.getValue();
                    }
                }
                // 0x32 = subtitleText | viewModel | first binding.
                if ((dirtyFlags & 0x32L) != 0) {
                    viewModelSubtitleText = (viewModel) != (null) ? viewModel.subtitleText : null;

                    updateLiveDataRegistration(1, viewModelSubtitleText);


                    if ((viewModelSubtitleText) != null) {
                        viewModelSubtitleTextJavaLangStringA = viewModelSubtitleText.getValue();
                    }
                }
                // 0x34 = enabled | viewModel | first binding.
                if ((dirtyFlags & 0x34L) != 0) {
                    viewModelEnabled = (viewModel) != (null) ? viewModel.enabled : null;

                    updateLiveDataRegistration(2, viewModelEnabled);

                    // safeUnbox maps a null Boolean to false, so an unset enabled shows unchecked.
                    viewModelEnabledJavaLangBooleanA = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                }
                // 0x38 = hintText | viewModel | first binding.
                if ((dirtyFlags & 0x38L) != 0) {
                    viewModelHintText = (viewModel) != (null) ? viewModel.hintText : null;

                    updateLiveDataRegistration(3, viewModelHintText);


                    if ((viewModelHintText) != null) {
                        viewModelHintTextA = viewModelHintText.getValue();
                    }
                }
        }
        // The adapter calls setChecked only when the state differs, which stops checkedListener's
        // write-back from looping.
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelEnabledJavaLangBooleanA);
        }
        // Listeners are wired only on a full pass, not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButton checkBox = this.agreeCheckBox;
            InverseBindingListener listener = this.checkedListener;
            // checkedListener starts non-null, so the else branch runs unless the public field has
            // been set to null.
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                // The null leaves no plain OnCheckedChangeListener; only the inverse listener is
                // notified.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(checkBox, null, listener);
            }
            // The three nulls leave the before, on and after text-change callbacks unset, so each
            // watcher only calls its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, null, null, confirmListener);
        }
        // setText returns early when the text already matches, so the watcher's write-back settles
        // after one round trip.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelHintTextA);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, viewModelSubtitleTextJavaLangStringA);
        }
        // With no model the value is null, which the adapter treats as matching an empty field.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelTitleTextJavaLangStringA);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((MemberInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the first-binding bit is needed; every mask includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
