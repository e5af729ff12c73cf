/*
 * Parent type for the constraint root binding; it holds no views and only passes the component,
 * root and field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBindingBase extends ViewDataBinding {


    public ConstraintRootBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);


    }
}
