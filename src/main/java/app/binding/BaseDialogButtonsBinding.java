/*
 * Abstract holder for a dialog layout with two buttons and two edit texts bound to a
 * TimerViewModel. A subclass implements setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.TimerViewModel;

public abstract class BaseDialogButtonsBinding extends ViewDataBinding {

    /**
     * Read back through getViewModel. Subclasses assign it in setViewModel.
     */
    public TimerViewModel mViewModel;
    public final Button buttonPositive;
    public final Button buttonNegative;
    public final EditText editTextFirst;
    public final EditText editTextSecond;

    public BaseDialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonPositive, Button buttonNegative, EditText editTextFirst,
        EditText editTextSecond) {
        // All four views passed in are kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPositive = buttonPositive;
        this.buttonNegative = buttonNegative;
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
    }

    public TimerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and trigger a rebind.
     */
    public abstract void setViewModel(TimerViewModel viewModel);
}
