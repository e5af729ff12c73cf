/*
 * Declares the shared view fields of the buy-buttons binding. A subclass maps the inflated layout,
 * passes the views it found to this constructor, and implements setViewModel; this base keeps two
 * buttons and one text view for callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

public abstract class BuyButtonsBindingBase extends ViewDataBinding {
    /**
     * Holds the view passed as buttonUserSignIn; secondButton holds buttonViewPrice and priceLabel
     * holds textViewExpirationTime.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final TextView priceLabel;

    public BuyButtonsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    Button buttonUserSignIn,
                                    Button buttonViewPrice,
                                    LinearLayout linelayoutBuyNow,
                                    TableLayout tableLayout,
                                    TextView textViewExpirationTime) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = buttonUserSignIn;
        this.secondButton = buttonViewPrice;
        this.priceLabel = textViewExpirationTime;
    }

    public abstract void setViewModel(SubscriptionViewModel ViewModel);
}
