/*
 * Holds the four TextViews of a layout as final fields and passes the remaining arguments to
 * ViewDataBinding; a subclass supplies the views after mapping the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutInfoBindingBase extends ViewDataBinding {
    public final TextView copyrightText;
    public final TextView  productManagerText;
    public final TextView  productNameText;
    public final TextView  productVersionText;


    public AboutInfoBindingBase(Object bindingComponent, View root, int localFieldCount
 ,
              TextView copyrightText
 ,
              TextView  productManagerText
 ,
              TextView  productNameText
 ,
              TextView  productVersionText
) {
        // localFieldCount sizes the library's table of observed values, so a subclass that
        // observes nothing passes 0.
        super(bindingComponent, root, localFieldCount);

        this.copyrightText = copyrightText;
        this.productManagerText = productManagerText;
        this.productNameText = productNameText;
        this.productVersionText = productVersionText;
    }
}
