/*
 * Abstract holder for the forgot-password layout: a button, an edit text and a
 * StatusTextViewModel. ForgotPasswordBinding implements setViewModel and two-way binds the edit
 * text to the model's status.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.StatusTextViewModel;

public abstract class BaseForgotPasswordBinding extends ViewDataBinding {

    /**
     * ForgotPasswordBinding assigns this in setViewModel, and its inverse listener reads it each
     * time the text changes.
     */
    public StatusTextViewModel mViewModel;
    public final Button buttonForgotPassword;
    public final EditText editText;

    public BaseForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonForgotPassword, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonForgotPassword = buttonForgotPassword;
        this.editText = editText;
    }

    public StatusTextViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(StatusTextViewModel viewModel);
}
