/*
 * Parent type for the secondary constraint root binding; it holds no views and only passes the
 * component, root and field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SecondaryConstraintRootBindingBase extends ViewDataBinding {


    public SecondaryConstraintRootBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);


    }
}
