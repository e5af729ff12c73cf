package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

/**
 * Base for the purchase layout; linelayoutBuyNow and tableLayout are accepted but not kept.
 */
public abstract class BuyButtonsBindingBase extends ViewDataBinding {
    public final Button buttonUserSignIn;
    public final Button buttonViewPrice;
    public final TextView textViewExpirationTime;

    public BuyButtonsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    Button buttonUserSignIn,
                                    Button buttonViewPrice,
                                    LinearLayout linelayoutBuyNow,
                                    TableLayout tableLayout,
                                    TextView textViewExpirationTime) {
        super(bindingComponent, root, localFieldCount);
        this.buttonUserSignIn = buttonUserSignIn;
        this.buttonViewPrice = buttonViewPrice;
        this.textViewExpirationTime = textViewExpirationTime;
    }

    /**
     * Subclasses decide whether the subscription view model drives any view.
     */
    public abstract void setViewModel(SubscriptionViewModel ViewModel);
}
