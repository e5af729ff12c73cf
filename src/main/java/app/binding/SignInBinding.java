/*
 * Keeps a two-field form in step with a MessageViewModel: title drives secondEdit, summary drives
 * firstEdit, and edits in either field flow back into the matching LiveData through the two
 * listener fields. Pending work is kept as bits in dirtyFlags: 0x1 title changed, 0x2 summary
 * changed, 0x4 model replaced and 0x8 full rebind including watcher setup. executeBindings takes
 * and resets these bits under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.MessageViewModel;

public class SignInBinding extends CredentialsBinding {
    /**
     * All bits set until the constructor narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    /**
     * Id entries for slots 3 to 6; slots 0 to 2 hold the root and the two EditTexts, whose tags
     * the constructor clears.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.textViewRestoreTransactionTip, 3);
        idIndexMap.put(R.id.buttonSignIn, 4);
        idIndexMap.put(R.id.buttonRegisterNewUser, 5);
        idIndexMap.put(R.id.buttonForgotPassword, 6);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes 2 fields, local id 0 for title and 1 for summary, as onFieldChange expects.
        super(bindingComponent, root, 2
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[3]
        );
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library retrieve this binding from the root view's dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 satisfies both the 0xd and 0xe tests, so the first pass loads title and summary
            // and attaches both text watchers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returning true lets the library schedule a rebind; any other local id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSummary((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelSelectedTable, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the title handler with bit 0x2, which the summary test 0xe includes and the title
     * test 0xd does not.
     */
    private boolean onChangeViewModelSummary(MutableLiveData<String> ViewModelSelectedTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both LiveData from the new model
     * and re-registers them; property id 2 matches setVariable.
     */
    @Override
    public void setViewModel(MessageViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        MutableLiveData<String> viewModelGetSelectedTableName = null;
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set by a change during the
        // view updates are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageViewModel Model = viewModel;
        String viewModelSelectedTableNameGet = null;
        String viewModelSelectedTableDisplayNameDisplayName = null;

        // Example: a summary change leaves only 0x2. 0x2 & 0xd is zero, so the title is untouched,
        // while 0x2 & 0xe is nonzero, so summary is re-read and firstEdit updated; the watchers
        // stay as they were.
        if (((dirtyFlags & 0xfL) != 0)) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    // read viewModel.title
                    viewModelGetSelectedTableName = Model.title;
                }
                // Links local field 0 to the title LiveData so its later changes arrive in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelGetSelectedTableName);


                if (viewModelGetSelectedTableName != null) {
                    viewModelSelectedTableNameGet = viewModelGetSelectedTableName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // Reset so a null model does not register the title LiveData under local field 1.
                viewModelGetSelectedTableName = null;
                if (Model != null) {
                    // read viewModel.summary
                    viewModelGetSelectedTableName = Model.summary;
                }




                updateLiveDataRegistration(1, viewModelGetSelectedTableName);


                if (viewModelGetSelectedTableName != null) {
                    viewModelSelectedTableDisplayNameDisplayName = viewModelGetSelectedTableName.getValue();
                }

            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelSelectedTableDisplayNameDisplayName);

        }
        // Watchers are attached only on the full-rebind bit, once per construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstEditFirstEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null,this.secondEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, viewModelSelectedTableNameGet);
        }
    }

    // writes the edited text back into viewModel.summary
    public InverseBindingListener firstEditFirstEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is pushed into summary only when both the view model and its summary
            // LiveData are non-null; otherwise the edit is dropped.
            String res = TextViewBindingAdapter.getTextString(firstEdit);
            // localize variables for thread safety
            MessageViewModel viewModelJavaLangObjectNull = viewModel;
            if (viewModelJavaLangObjectNull != null) {
                MutableLiveData<String> ViewModelSelectedTable = viewModelJavaLangObjectNull.summary;


                if (ViewModelSelectedTable != null) {
                    ViewModelSelectedTable.setValue(res);
                }
            }
        }
    };
    // writes the edited text back into viewModel.title
    public InverseBindingListener secondEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setValue on LiveData must run on the main thread, which is where these watcher
            // callbacks arrive.
            String res = TextViewBindingAdapter.getTextString(secondEdit);
            // localize variables for thread safety
            MessageViewModel viewModelJavaLangObjectNull = viewModel;
            if (viewModelJavaLangObjectNull != null) {
                // viewModel.title
                MutableLiveData<String> ViewModelSelectedTableName = viewModelJavaLangObjectNull.title;


                if (ViewModelSelectedTableName != null) {
                    ViewModelSelectedTableName.setValue(res);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            // Any value that is not a MessageViewModel makes this cast throw a ClassCastException.
            setViewModel((MessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the bits, which loses nothing since 0x8 passes every test in executeBindings.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
