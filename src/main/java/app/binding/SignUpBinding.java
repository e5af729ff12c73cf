/*
 * Binds two EditTexts two-way to the nameInput and extensionInput LiveData of a FileNameViewModel,
 * and drives a Button from confirmEnabled and titleText. executeBindings observes the four
 * LiveData under local ids 0 to 3 and reads only those whose dirty bits are set.
 * firstFieldListener and secondFieldListener, attached in the initial pass, copy edits back.
 * Changes come back through onFieldChange as bits 0x1 to 0x8, and a new model (0x10) or the
 * initial pass (0x20) refreshes every view.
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

import app.bravevel.FileNameViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SignUpBinding extends PairButtonBaseBinding  {

    public static final SparseIntArray viewIds;
    /**
     * Runs on each text change of firstField and stores the text in nameInput; with no model or no
     * nameInput the edit is dropped.
     */
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.set((java.lang.String) callbackArg_0)
            String firstFieldGetTextValue = TextViewBindingAdapter.getTextString(SignUpBinding.this.firstField);
            FileNameViewModel viewModel = SignUpBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelNameInput = viewModel.nameInput;

                boolean viewModelNameInputJavaLangObjectNull = false;
                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {
                    viewModelNameInput.setValue((java.lang.String) firstFieldGetTextValue);
                }
            }
        }
    };
    /**
     * Does the same for secondField and extensionInput.
     */
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.extensionInput.set((java.lang.String) callbackArg_0)
            String secondFieldGetTextValue = TextViewBindingAdapter.getTextString(SignUpBinding.this.secondField);
            FileNameViewModel viewModel = SignUpBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelExtensionInput = viewModel.extensionInput;

                boolean viewModelExtensionInputJavaLangObjectNull = false;
                viewModelExtensionInputJavaLangObjectNull = (viewModelExtensionInput) != (null);
                if (viewModelExtensionInputJavaLangObjectNull) {
                    viewModelExtensionInput.setValue((java.lang.String) secondFieldGetTextValue);
                }
            }
        }
    };

    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Only the button with this id is placed by id, at slot 4; the constructor reads the other
        // slots of the five-slot array by index.
        viewIds.put(R.id.buttonSignUpStep1, 4);
    }

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the observed-value table for the four LiveData ids, 0 to 3.
        super(bindingComponent, root, 4, (Button) bindings[2]
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[3]);

        this.primaryButton.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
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
    public void executeBindings() {

        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a change flagged during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileNameViewModel viewModel = mViewModel;
        java.lang.String viewModelExtensionInputJavaLangObjectNull = null;
        java.lang.String viewModelNameInputJavaLangObjectNull = null;
        java.lang.String viewModelTitleTextJavaLangObjectNull = null;
        boolean viewModelConfirmEnabledJavaLangObjectNullBooleanJavaLangObjectNull = false;

        // 0x3f is the union of all six bits; each group below tests its own value's bit together
        // with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // For example, typing in firstField sets nameInput, which flags 0x1. The next pass
            // sees dirtyFlags 0x1, reads only nameInput and writes only firstField, whose adapter
            // skips the unchanged text.
            if ((dirtyFlags & 0x31L) != 0) {
                    // field viewModel.nameInput
                    LiveData<java.lang.String> viewModelNameInput = viewModel != null ? viewModel.nameInput : null;
                    // Passing the current LiveData, or null, swaps or drops the observer held in
                    // slot 0, so a replaced model stops feeding this binding.
                    updateLiveDataRegistration(0, viewModelNameInput);

                    // read viewModel.nameInput.getValue()
                    viewModelNameInputJavaLangObjectNull = viewModelNameInput != null ? viewModelNameInput.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // field viewModel.extensionInput
                    LiveData<java.lang.String> viewModelExtensionInput = viewModel != null ? viewModel.extensionInput : null;
                    updateLiveDataRegistration(1, viewModelExtensionInput);

                    // read viewModel.extensionInput.getValue()
                    viewModelExtensionInputJavaLangObjectNull = viewModelExtensionInput != null ? viewModelExtensionInput.getValue() : null;
            }

                if ((dirtyFlags & 0x34L) != 0) {

                        // field viewModel.confirmEnabled
                        LiveData<java.lang.Boolean> viewModelConfirmEnabled = viewModel != null ? viewModel.confirmEnabled : null;
                        updateLiveDataRegistration(2, viewModelConfirmEnabled);

                        // read viewModel.confirmEnabled.getValue(), null taken as false
                        viewModelConfirmEnabledJavaLangObjectNullBooleanJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // field viewModel.titleText
                        LiveData<java.lang.String> viewModelTitleText = viewModel != null ? viewModel.titleText : null;
                        updateLiveDataRegistration(3, viewModelTitleText);

                        // read viewModel.titleText.getValue()
                        viewModelTitleTextJavaLangObjectNull = viewModelTitleText != null ? viewModelTitleText.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The button is disabled when the model, the LiveData or its value is missing, because
            // safeUnbox turned that null into false.
            this.primaryButton.setEnabled(viewModelConfirmEnabledJavaLangObjectNullBooleanJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // titleText becomes the button's label; the adapter's setText works on the Button
                // as a TextView.
                TextViewBindingAdapter.setText(this.primaryButton, viewModelTitleTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.firstField, viewModelNameInputJavaLangObjectNull);
        }
        // Attached in the initial pass after firstField's text is set but before secondField's. On
        // that pass a non-empty extensionInput value therefore goes through secondFieldListener
        // and is written back into extensionInput unchanged. A repeated initial pass replaces each
        // earlier watcher rather than adding a second one.
        if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, firstFieldListener);
                TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, secondFieldListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                TextViewBindingAdapter.setText(this.secondField, viewModelExtensionInputJavaLangObjectNull);
        }
    }

    /**
     * The case number is the id passed to updateLiveDataRegistration, and the bit it sets is the
     * one that value's masks test. Adding a LiveData therefore needs a new case, a new bit and a
     * larger localFieldCount together.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Only stores the model and raises 0x10. The views change in the scheduled executeBindings,
     * which re-registers all four LiveData on the new model; with a null model every text becomes
     * null and the button is disabled.
     */
    @Override
    public void setViewModel(FileNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nameInput
        flag 1 (0x2L): viewModel.extensionInput
        flag 2 (0x4L): viewModel.confirmEnabled
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((FileNameViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Resetting to 0x20 repeats the initial pass: every view is rewritten and both watchers are
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
