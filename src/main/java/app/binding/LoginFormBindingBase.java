/*
 * Base for a binding over a form of four EditTexts, a CheckBox, a login Button and a status
 * TextView. It holds each view as a final field, plus an EditorStateViewModel that only a subclass
 * assigns through its setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.EditorStateViewModel;

public abstract class LoginFormBindingBase extends ViewDataBinding {
    public final Button loginButton;
    public final CheckBox  rememberCheckBox;
    public final EditText  usernameField;
    public final EditText  passwordField;
    public final EditText  confirmPasswordField;
    public final EditText  emailField;
    public final TextView  statusText;


    public LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount
 , Button loginButton
 ,
              CheckBox  rememberCheckBox
 ,
              EditText  usernameField
 ,
              EditText  passwordField
 ,
              EditText  confirmPasswordField
 ,
              EditText  emailField
 ,
              TextView  statusText
) {
        super(bindingComponent, root, localFieldCount);

        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.confirmPasswordField = confirmPasswordField;
        this.emailField = emailField;
        this.statusText = statusText;
    }

    /**
     * Returns whatever a subclass last stored in viewModel, and null before that.
     */
    public EditorStateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(EditorStateViewModel viewModel);

    /**
     * Written by subclasses and read by getViewModel. Unlike the view fields it is not final, so
     * the model can be swapped after construction.
     */
    protected EditorStateViewModel viewModel;
}
