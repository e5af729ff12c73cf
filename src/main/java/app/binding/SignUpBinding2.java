/*
 * Two-way binds a sign-up form to an EditorStateViewModel: four EditText fields, a checkbox and a
 * title label. In the model-to-view direction, each of six MutableLiveData fields is observed in
 * its own slot, and a change sets one bit in dirtyFlags; executeBindings then rereads and writes
 * only the views whose masks match. In the view-to-model direction, five InverseBindingListeners
 * installed on the first pass copy the checkbox state and field text back into the model. The view
 * fields and viewModel are inherited from LoginFormBindingBase.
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
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.EditorStateViewModel;

public class SignUpBinding2 extends LoginFormBindingBase  {

    /**
     * Only the agreement text (slot 7) and the sign-up button (slot 8) are found by id. Slots 1 to
     * 6 are mapped without an id here, and the constructor clears their tags.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.textViewMembershipAgreement, 7);

        viewIds.put(R.id.buttonSignUp, 8);

    }

    /**
     * Shows viewModel.phoneNumber and has no inverse listener, so it only displays.
     */
    public final TextView titleView;

    /**
     * Reads the checkbox and writes viewModel.agreeMemberAgreement.
     */
    public androidx.databinding.InverseBindingListener checkedListener;

    public androidx.databinding.InverseBindingListener emailListener;

    /**
     * Reads passwordField and writes viewModel.password.
     */
    public androidx.databinding.InverseBindingListener passwordListener;

    /**
     * Reads confirmPasswordField and writes viewModel.confirmPassword.
     */
    public androidx.databinding.InverseBindingListener phoneListener;

    /**
     * Reads emailField and writes viewModel.email.
     */
    public androidx.databinding.InverseBindingListener qqListener;

    /**
     * One bit per source: 0x1 for phoneNumber, 0x2 for password, 0x4 for confirmPassword, 0x8 for
     * email, 0x10 for agreeMemberAgreement and 0x20 for realName (slots 0 to 5 in that order).
     * Then 0x40 marks a replaced model and 0x80 a full rebind.
     */
    public long dirtyFlags = -1L;

    public SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the six bound views at 1 to 6, and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one for each observed LiveData. The array goes in the base's
        // parameter order, not slot order: slot 8 first, then 6, 3, 4, 2, 5 and 7.
        super(bindingComponent, root, 6
                , (Button) bindings[8]
                , (CheckBox) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[5]
                , (TextView) bindings[7]
        );
        // Clears the tags of the views mapped without an id; the root and the title view follow
        // below.
        this.rememberCheckBox.setTag(null);
        this.usernameField.setTag(null);
        this.passwordField.setTag(null);
        this.confirmPasswordField.setTag(null);
        this.emailField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned here because the field is final and is not passed to the base.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // two-way binding listeners: write the view's state back into the view model
        checkedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean callbackArg_0 = rememberCheckBox.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EditorStateViewModel viewModel = SignUpBinding2.this.viewModel;
                // viewModel.agreeMemberAgreement
                androidx.lifecycle.MutableLiveData<Boolean> viewModelRememberChecked = null;
                // viewModel.agreeMemberAgreement != null
                boolean viewModelRememberCheckedJavaLangObjectNull = false;


                // Each write-back checks both the model and its LiveData for null; before
                // setViewModel, a tap changes only the checkbox.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelRememberChecked = viewModel.agreeMemberAgreement;

                    viewModelRememberCheckedJavaLangObjectNull = (viewModelRememberChecked) != (null);
                    if (viewModelRememberCheckedJavaLangObjectNull) {




                        // setValue fires the slot 4 observer (bit 0x10). The pass that follows
                        // calls setChecked with the same state, and the adapter skips it because
                        // the checkbox already matches.
                        viewModelRememberChecked.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Despite its name, this listener reads usernameField and writes viewModel.realName.
        emailListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameField);
                // viewModel.realName
                androidx.lifecycle.MutableLiveData<String> viewModelUsername = null;
                // viewModel
                EditorStateViewModel viewModel = SignUpBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.realName != null
                boolean viewModelUsernameJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUsername = viewModel.realName;

                    viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                    if (viewModelUsernameJavaLangObjectNull) {




                        // Writing realName fires slot 5 (bit 0x20). The pass writes the same text
                        // back to usernameField, and the text adapter skips text equal to what the
                        // field holds, so the write does not bounce back.
                        viewModelUsername.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        passwordListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                androidx.lifecycle.MutableLiveData<String> viewModelPassword = null;
                // viewModel
                EditorStateViewModel viewModel = SignUpBinding2.this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.password;

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        // Fires slot 1 (bit 0x2); the pass rewrites passwordField only if its text
                        // differs.
                        viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        phoneListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordField);
                // viewModel.confirmPassword
                androidx.lifecycle.MutableLiveData<String> viewModelConfirmPassword = null;
                // viewModel
                EditorStateViewModel viewModel = SignUpBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.confirmPassword != null
                boolean viewModelConfirmPasswordJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfirmPassword = viewModel.confirmPassword;

                    viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                    if (viewModelConfirmPasswordJavaLangObjectNull) {




                        // Fires slot 2 (bit 0x4), which maps back to confirmPasswordField through
                        // mask 0xc4.
                        viewModelConfirmPassword.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        qqListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel.email
                androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
                // viewModel
                EditorStateViewModel viewModel = SignUpBinding2.this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEmail = viewModel.email;

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {




                        // Fires slot 3 (bit 0x8); the pass rewrites emailField only if the text
                        // differs.
                        viewModelEmail.setValue(((java.lang.String) callbackArg_0));
                    }
                }

            }
        };
        synchronized (this) {
            // Only the full-rebind bit is set, and every mask in executeBindings includes it. The
            // first pass therefore reads all six LiveData, writes every view and installs the
            // listeners, which are all created above before this point.
            dirtyFlags = 128L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        // onChangeViewModelName handles slot 0, which observes phoneNumber, and
        // onChangeViewModelUsername handles slot 5, which observes realName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRememberChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-value change reported by a LiveData observer. Each handler ORs in
        // its own bit and returns true, and the library then requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRememberChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditorStateViewModel ViewModel) {
        // Stores the model before raising 0x40. That bit is in every per-value mask, so the next
        // pass rereads all six LiveData from the new model and moves each observation onto them,
        // without reinstalling listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Signals variable id 2 to property observers.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock; bits set while this
            // pass runs stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        EditorStateViewModel viewModel = this.viewModel;
        // viewModel.agreeMemberAgreement
        androidx.lifecycle.MutableLiveData<Boolean> viewModelRememberChecked = null;
        // viewModel.agreeMemberAgreement.get()
        Boolean viewModelRememberCheckedGet = null;
        // viewModel.agreeMemberAgreement.get(), null read as false
        boolean viewModelRememberCheckedGetViewModelRememberCheckedGetBoolean = false;
        // viewModel.email
        androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
        // viewModel.email.get()
        String viewModelEmailGet = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<String> viewModelPassword = null;
        // viewModel.password.get()
        String viewModelPasswordGet = null;
        // viewModel.realName
        androidx.lifecycle.MutableLiveData<String> viewModelUsername = null;
        // viewModel.realName.get()
        String viewModelUsernameGet = null;
        // viewModel.phoneNumber
        androidx.lifecycle.MutableLiveData<String> viewModelName = null;
        // viewModel.phoneNumber.get()
        java.lang.String viewModelNameGet = null;
        // viewModel.confirmPassword
        androidx.lifecycle.MutableLiveData<String> viewModelConfirmPassword = null;
        // viewModel.confirmPassword.get()
        java.lang.String viewModelConfirmPasswordGet = null;

        // 0xff covers all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80|0x40|0x1, so phoneNumber is reread on a full rebind, a new model or its
            // own change. For example, when only the password fires, the flags are 0x2: 0x2&0xc2
            // is non-zero and every other mask gives zero, so only passwordField is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.phoneNumber
                    viewModelName = (viewModel != null) ? viewModel.phoneNumber : null;
                    // Points slot 0 at the current model's phoneNumber, which drops any LiveData
                    // of a previous model; a null model leaves the slot empty.
                    updateLiveDataRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.password : null;
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = (viewModel != null) ? viewModel.confirmPassword : null;
                    updateLiveDataRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.email
                    viewModelEmail = (viewModel != null) ? viewModel.email : null;
                    updateLiveDataRegistration(3, viewModelEmail);



                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.agreeMemberAgreement
                    viewModelRememberChecked = (viewModel != null) ? viewModel.agreeMemberAgreement : null;
                    updateLiveDataRegistration(4, viewModelRememberChecked);


                    if (viewModelRememberChecked != null) {
                        // read viewModel.agreeMemberAgreement.get()
                        viewModelRememberCheckedGet = viewModelRememberChecked.getValue();
                    }
                    // A missing model, LiveData or value becomes false.
                    viewModelRememberCheckedGetViewModelRememberCheckedGetBoolean = ViewDataBinding.safeUnbox(viewModelRememberCheckedGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.realName
                    viewModelUsername = (viewModel != null) ? viewModel.realName : null;
                    updateLiveDataRegistration(5, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.realName.get()
                        viewModelUsernameGet = viewModelUsername.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelRememberCheckedGetViewModelRememberCheckedGetBoolean);
        }
        // Listeners are attached only on the full-rebind bit, so a new model keeps the ones
        // already installed. Each listener reads this.viewModel when it fires, so it writes to
        // whichever model is current.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButton checkBox = this.rememberCheckBox;
            androidx.databinding.InverseBindingListener listener = checkedListener;
            // checkedListener is a public field; if it has been set to null, any checked-change
            // listener is removed instead.
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(checkBox, null, listener);
            }
            // Each TextWatcher calls its inverse listener after a text change. The pairs are
            // usernameField with emailListener, confirmPasswordField with phoneListener and
            // emailField with qqListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField,
                    null,
                    null,
                    null,
                    emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField,
                    null,
                    null,
                    null,
                    passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField,
                    null,
                    null,
                    null,
                    phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField,
                    null,
                    null,
                    null,
                    qqListener);
        }
        // On the first pass these writes come after the watchers are installed, so they fire the
        // inverse listeners. The value written back equals the value read, and the next pass skips
        // equal text, which ends the exchange.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The title takes phoneNumber one way only; no watcher writes it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((EditorStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x80, so every value is reread and all five listeners are
            // reattached on the next pass.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
