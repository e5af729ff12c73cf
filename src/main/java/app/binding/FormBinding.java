/*
 * Binds a form to an OrderStateViewModel in both directions: the title LiveData fills
 * secondEditText, the summary LiveData fills firstEditText, and typing in either field writes back
 * through the two InverseBindingListener fields. Pending work is kept as bits in dirtyFlags, where
 * 0x1 means title changed, 0x2 summary changed, 0x4 a new view model and 0x8 a full rebind that
 * also installs the text watchers. The constructor, setViewModel, invalidateAll and onFieldChange
 * set these bits, and executeBindings takes and clears them under the object lock before touching
 * any view.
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
import app.bravevel.OrderStateViewModel;

public class FormBinding extends AbstractFormBinding {
    /**
     * Starts with every bit set; the constructor replaces it with 0x8 once the views are wired.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots in the bindings array: 3 tip label, 4 sign-in button, 5 register
     * button, 6 forgot-password button. Slots 0 to 2 are the root ConstraintLayout and the two
     * EditTexts, whose tags the constructor clears.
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

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local field 0 is title and 1 is summary, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[3]
        );

        this.firstEditText.setTag(null);

        this.secondEditText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the library's dataBinding tag so it can be
        // found from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 alone still passes the 0xd and 0xe masks, so the first executeBindings reads
            // both LiveData values, fills both fields and installs the watchers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }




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
     * Bit 0x4 is in both 0xd and 0xe, so the next pass re-reads title and summary from the new
     * model and moves both LiveData registrations to it; property id 2 is the one setVariable
     * accepts.
     */
    @Override
    public void setViewModel(OrderStateViewModel Model) {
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
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderStateViewModel Model = viewModel;
        String viewModelSelectedTableNameGet = null;
        String viewModelSelectedTableDisplayNameDisplayName = null;

        // Example: after onChangeViewModelTitle only 0x1 is set; 0x1 & 0xd is nonzero, so the
        // title is read and secondEditText updated, while 0x1 & 0xe is zero, so the summary path
        // and the watchers are skipped.
        if (((dirtyFlags & 0xfL) != 0)) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    // read viewModel.title
                    viewModelGetSelectedTableName = Model.title;
                }
                // Ties local field 0 to this LiveData so its later changes reach onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelGetSelectedTableName);


                if (viewModelGetSelectedTableName != null) {
                    viewModelSelectedTableNameGet = viewModelGetSelectedTableName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // Reset first so that, with a null model, local field 1 is not registered to the
                // title LiveData left over from the step above.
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
            TextViewBindingAdapter.setText(this.firstEditText, viewModelSelectedTableDisplayNameDisplayName);

        }
        // Only the full-rebind bit installs the watchers, so they are attached after construction
        // or invalidateAll, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.firstEditFirstEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null,this.secondEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelSelectedTableNameGet);
        }
    }

    // writes the edited text back into viewModel.summary
    public InverseBindingListener firstEditFirstEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The write is skipped when no view model is set or its summary LiveData is null, so
            // such edits stay only in the view.
            String res = TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            OrderStateViewModel viewModelJavaLangObjectNull = viewModel;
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
            // setValue on LiveData must run on the main thread, which is where these text watcher
            // callbacks are delivered.
            String res = TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            OrderStateViewModel viewModelJavaLangObjectNull = viewModel;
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
            setViewModel((OrderStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x8 passes every mask executeBindings tests, so no
            // pending work is dropped.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
