/*
 * Base for a binding that exposes two buttons and a title TextView and carries a
 * SubscriptionViewModel. setViewModel is abstract, so what getViewModel returns depends on a
 * subclass writing mViewModel; until one does, it is null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

public abstract class ActionBindingBase extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final TextView  titleText;
    /**
     * Protected so a subclass's setViewModel can write it, and getViewModel reads it back.
     */
    protected SubscriptionViewModel mViewModel;


    public ActionBindingBase(Object bindingComponent, View root, int localFieldCount
 , Button firstButton
 ,
              Button secondButton
 , LinearLayout layout,
              TableLayout tableLayout,
              TextView  titleText
) {
        super(bindingComponent, root, localFieldCount);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SubscriptionViewModel viewModel);

    public SubscriptionViewModel getViewModel() {
        return mViewModel;
    }
}
