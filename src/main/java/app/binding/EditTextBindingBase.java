/*
 * Holds the single EditText that a subclass finds in its layout and passes in after the
 * ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public final EditText editText;

    public EditTextBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }
}
