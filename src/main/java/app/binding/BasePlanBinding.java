/*
 * Abstract holder for the subscription-plan layout: a purchase button, an edit text, four plan
 * radio buttons and an expiration text view. Two setters both take a SubscriptionViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

public abstract class BasePlanBinding extends ViewDataBinding {

    /**
     * The model used by the plan binding. Subclasses assign it from their setters.
     */
    public SubscriptionViewModel mViewModel;
    public final Button buttonPurchase;
    public final EditText editText;
    public final RadioButton radioButtonMonthly;
    public final RadioButton radioButtonSixMonths;
    public final RadioButton radioButtonYearly;
    public final RadioButton radioButtonLifetime;
    public final TextView textViewExpirationTime;

    public BasePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonPurchase, EditText editText, RadioGroup radioGroupMonth,
        RadioButton radioButtonMonthly, RadioButton radioButtonSixMonths,
        RadioGroup radioGroupServicePeriod, RadioButton radioButtonYearly,
        RadioButton radioButtonLifetime, TextView textViewExpirationTime) {
        // The two radio groups are accepted but not stored. Every other view passed in is kept as
        // a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPurchase = buttonPurchase;
        this.editText = editText;
        this.radioButtonMonthly = radioButtonMonthly;
        this.radioButtonSixMonths = radioButtonSixMonths;
        this.radioButtonYearly = radioButtonYearly;
        this.radioButtonLifetime = radioButtonLifetime;
        this.textViewExpirationTime = textViewExpirationTime;
    }

    /**
     * Takes the same model type as setPlanModel. Which field each one writes is left to the
     * subclass.
     */
    public abstract void setPaymentModel(SubscriptionViewModel paymentModel);

    public abstract void setPlanModel(SubscriptionViewModel viewModel);
}
