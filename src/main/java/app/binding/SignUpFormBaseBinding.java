/*
 * Abstract binding base for a sign-up form: it holds a button, a check box, three edit texts and a
 * text view as final fields, plus a MemberInfoViewModel that subclasses store in setViewModel and
 * getViewModel returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.MemberInfoViewModel;

public abstract class SignUpFormBaseBinding extends ViewDataBinding {

    public final Button signUpButton;
    public final CheckBox agreeCheckBox;
    public final EditText emailField;
    public final EditText passwordField;
    public final EditText confirmPasswordField;
    public final TextView agreementText;
    // variables
    protected MemberInfoViewModel viewModel;


    /**
     * Each view argument lands in the field of the same name, so callers must pass them in exactly
     * this order.
     */
    public SignUpFormBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button signUpButton
        , CheckBox agreeCheckBox
        , EditText emailField
        , EditText passwordField
        , EditText confirmPasswordField
        , TextView agreementText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.signUpButton = signUpButton;
        this.agreeCheckBox = agreeCheckBox;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmPasswordField = confirmPasswordField;
        this.agreementText = agreementText;
    }

    /**
     * Null until a subclass's setViewModel assigns the field.
     */
    public MemberInfoViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(MemberInfoViewModel ViewModel);

}
