/*
 * Abstract holder for the service-period purchase layout: a buy button, an edit text, lifetime and
 * yearly radio buttons and an expiration text view. It also holds a PurchaseViewModel.
 * ServicePeriodBinding implements setServicePeriodModel, which drives every bound view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.PurchaseViewModel;
import app.bravevel.SubscriptionViewModel;

public abstract class BaseServicePeriodBinding extends ViewDataBinding {

    /**
     * Assigned by ServicePeriodBinding.setServicePeriodModel and read there in executeBindings and
     * by the edit text's inverse listener.
     */
    public PurchaseViewModel mViewModel;
    public final Button buttonBuyNow;
    public final EditText editText;
    public final RadioButton radioButtonLifetime;
    public final RadioButton radioButtonYearly;
    public final TextView textViewExpirationTime;

    public BaseServicePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonBuyNow, EditText editText, RadioGroup radioGroupServicePeriod,
        RadioButton radioButtonLifetime, RadioButton radioButtonYearly, TextView textViewExpirationTime) {
        // The radio group is accepted but not stored. The other views are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBuyNow = buttonBuyNow;
        this.editText = editText;
        this.radioButtonLifetime = radioButtonLifetime;
        this.radioButtonYearly = radioButtonYearly;
        this.textViewExpirationTime = textViewExpirationTime;
    }

    /**
     * Takes a SubscriptionViewModel, unlike the PurchaseViewModel that setServicePeriodModel
     * stores.
     */
    public abstract void setPaymentModel(SubscriptionViewModel paymentModel);

    public abstract void setServicePeriodModel(PurchaseViewModel viewModel);
}
