/*
 * Base data binding for a form with two text fields, three buttons and a tip label. A subclass
 * constructor passes the views in, and they stay final. The subclass also supplies setViewModel,
 * and getViewModel returns whatever model was last stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.OrderStateViewModel;

public abstract class AbstractFormBinding extends ViewDataBinding {
    /**
     * Starts as null. FormBinding assigns it in setViewModel, and its executeBindings and text
     * listeners read it from there.
     */
    protected OrderStateViewModel viewModel;


    public final Button forgotPasswordButton;


    public final Button registerButton;


    public final Button signInButton;


    public final EditText firstEditText;


    public final EditText secondEditText;


    public final TextView tipText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields;
     * FormBinding passes 2.
     */
    public AbstractFormBinding(Object bindingComponent, View root, int localFieldCount
            , Button forgotPasswordButton
            , Button registerButton
            , Button signInButton
            , EditText firstEditText
            , EditText secondEditText
            , TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);


        this.forgotPasswordButton = forgotPasswordButton;


        this.registerButton = registerButton;


        this.signInButton = signInButton;


        this.firstEditText = firstEditText;


        this.secondEditText = secondEditText;


        this.tipText = tipText;


    }
    public OrderStateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(OrderStateViewModel Model);

}
