/*
 * Base binding for a screen with two import buttons, which a subclass constructor passes in with
 * the root view; ImportScreenBinding passes zero for localFieldCount because it observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImportBinding extends ViewDataBinding {
    public final Button importLocalButton;
    public final Button importNewButton;

    public AbstractImportBinding(Object bindingComponent, View root, int localFieldCount
            , Button importLocalButton
            , Button importNewButton
    ) {
        super(bindingComponent, root, localFieldCount);


        this.importLocalButton = importLocalButton;


        this.importNewButton = importNewButton;


    }
}
