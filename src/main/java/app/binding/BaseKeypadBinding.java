/*
 * Abstract holder for a layout of twelve action buttons paired with a SubscriptionViewModel. A
 * subclass supplies setPaymentModel and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

public abstract class BaseKeypadBinding extends ViewDataBinding {

    /**
     * Holds the SubscriptionViewModel handed to setPaymentModel. Subclasses decide how it is used.
     */
    public SubscriptionViewModel paymentModel;
    public final Button buttonAction1;
    public final Button buttonAction2;
    public final Button buttonAction3;
    public final Button buttonAction4;
    public final Button buttonAction5;
    public final Button buttonAction6;
    public final Button buttonAction7;
    public final Button buttonAction8;
    public final Button buttonAction9;
    public final Button buttonAction10;
    public final Button buttonAction11;
    public final Button buttonAction12;

    /**
     * The twelve buttons are stored one-to-one in the fields of the same name, in parameter order.
     */
    public BaseKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonAction1, Button buttonAction2, Button buttonAction3, Button buttonAction4,
        Button buttonAction5, Button buttonAction6, Button buttonAction7, Button buttonAction8,
        Button buttonAction9, Button buttonAction10, Button buttonAction11, Button buttonAction12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.buttonAction3 = buttonAction3;
        this.buttonAction4 = buttonAction4;
        this.buttonAction5 = buttonAction5;
        this.buttonAction6 = buttonAction6;
        this.buttonAction7 = buttonAction7;
        this.buttonAction8 = buttonAction8;
        this.buttonAction9 = buttonAction9;
        this.buttonAction10 = buttonAction10;
        this.buttonAction11 = buttonAction11;
        this.buttonAction12 = buttonAction12;
    }

    /**
     * Implementations receive the model that paymentModel is meant to hold.
     */
    public abstract void setPaymentModel(SubscriptionViewModel viewModel);
}
