/*
 * Concrete login form binding that keeps two password fields and a title in sync with three
 * MutableLiveData<String> fields of a LoginViewModel. setViewModel and LiveData changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * re-registers and reads only the LiveData whose bits are set, and pushes their values into the
 * views. The two inverse listeners work the other way, copying typed text back into password and
 * confirmPassword.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.LoginViewModel;

public class LoginFormBindingImpl extends LoginFormBinding {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the button is found by id, at index 4; the root, title and two inputs come from tags at
    // indices 0 to 3, giving the five slots passed to mapBindings.
    sViewsWithIds.put(R.id.buttonForgotPassword, 4);
  }

  // views
  public final TextView titleText;

  // Inverse Binding Event Handlers
  public androidx.databinding.InverseBindingListener firstTextWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      LoginViewModel viewModel = LoginFormBindingImpl.this.viewModel;
      // viewModel.password
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
      // viewModel.password != null
      boolean viewModelStatePasswordJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = ((viewModel) != (null));
      if (viewModelJavaLangObjectNull) {


        viewModelPassword = viewModel.password;

        viewModelStatePasswordJavaLangObjectNull = ((viewModelPassword) != (null));
        if (viewModelStatePasswordJavaLangObjectNull) {




          // setValue notifies this binding too, which schedules setText on the same field;
          // TextViewBindingAdapter.setText returns early when the text is unchanged, so the round
          // trip stops there.
          viewModelPassword.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Works like firstTextWatcher but reads confirmInput and writes confirmPassword.
   */
  public androidx.databinding.InverseBindingListener secondTextWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.confirmPassword
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmInput);
      // viewModel.confirmPassword
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
      // viewModel
      LoginViewModel viewModel = LoginFormBindingImpl.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = ((viewModel) != (null));
      if (viewModelJavaLangObjectNull) {


        viewModelConfirmPassword = viewModel.confirmPassword;
        // viewModel.confirmPassword != null
        boolean viewModelConfirmPasswordJavaLangObjectNull = false;

        viewModelConfirmPasswordJavaLangObjectNull = ((viewModelConfirmPassword) != (null));
        if (viewModelConfirmPasswordJavaLangObjectNull) {




          viewModelConfirmPassword.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * The constructor replaces this start value with 0x10.
   */
  public long mDirtyFlags = -1L;

  public LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData fields observed: title, confirmPassword and password, at local
    // ids 0, 1 and 2.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        );
    this.passwordInput.setTag(null);
    this.confirmInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Only the first-binding bit is set, and it is in every mask executeBindings checks, so the
      // first pass reads all three LiveData and installs both text watchers.
      mDirtyFlags = 0x10L;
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
  public void setViewModel(LoginViewModel Viewmodel) {
    // Bit 0x8 is in every mask, so the next pass re-reads all three LiveData from the new model
    // and moves each observer registration to them.
    this.viewModel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateLiveDataRegistration calls in executeBindings; returning
    // true tells the caller a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
    // Only fieldId 0 marks the title dirty; any other id is ignored and reported as no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<String> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a change that arrives while
      // binding sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelConfirmPasswordGetValue = null;
    LiveData viewModelTitle = null;
    LiveData viewModelConfirmPassword = null;
    LiveData viewModelPassword = null;
    java.lang.String viewModelPasswordGetValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 means title, view model or first binding. For example, a password change alone sets
      // 0x4, which misses this mask and 0x1a but hits 0x1c, so only the password text is rebound.
      if ((dirtyFlags & 0x19L) != 0) {

          // read viewModel.title
          viewModelTitle = viewModel != null ? viewModel.title : null;
          // Re-registering each time this block runs moves the observer to whatever LiveData the
          // current model holds, or drops it when that is null.
          updateLiveDataRegistration(0, viewModelTitle);
          // read viewModel.title.getValue()
          viewModelTitleGetValue = viewModelTitle != null ? (java.lang.String) viewModelTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {



          // read viewModel.confirmPassword
          viewModelConfirmPassword = viewModel != null ? viewModel.confirmPassword : null;
          updateLiveDataRegistration(1, viewModelConfirmPassword);

          // read viewModel.confirmPassword.getValue()
          viewModelConfirmPasswordGetValue = viewModelConfirmPassword != null ? (java.lang.String) viewModelConfirmPassword.getValue() : null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {



          // read viewModel.password
          viewModelPassword = viewModel != null ? viewModel.password : null;
          updateLiveDataRegistration(2, viewModelPassword);

          // read viewModel.password.getValue()
          viewModelPasswordGetValue = viewModelPassword != null ? (java.lang.String) viewModelPassword.getValue() : null;
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // When the LiveData is null, a null value is passed here. How that is handled is up to
      // TextViewBindingAdapter.setText.
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
    }
    // The watchers are added only when bit 0x10 is set, on the first pass or after invalidateAll,
    // never on a plain model or LiveData change.
    if ((dirtyFlags & 0x10L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstTextWatcher);
      TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, secondTextWatcher);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmPasswordGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
  }
  // flag mapping
  //   flag 0 (0x1L): viewModel.title
  //   flag 1 (0x2L): viewModel.confirmPassword
  //   flag 2 (0x4L): viewModel.password
  //   flag 3 (0x8L): viewModel
  //   flag 4 (0x10L): first binding

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the id of the variable setViewModel sets.
    if (variableId == 2) {
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing discards other bits, but 0x10 alone passes every mask, so a
      // full pass follows.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
