/*
 * Abstract login form binding exposing a forgot-password button, a password input and a
 * confirmation input, with a protected LoginViewModel read through a getter and set by subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.LoginViewModel;

abstract public class LoginFormBinding extends ViewDataBinding {
  public final Button forgotPasswordButton;
  public final EditText passwordInput;
  public final EditText confirmInput;
  /**
   * Protected so subclasses can assign it in setViewModel; outside callers only read it through
   * getViewModel.
   */
  protected LoginViewModel viewModel;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgotPasswordButton, EditText passwordInput, EditText confirmInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }

  public LoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
