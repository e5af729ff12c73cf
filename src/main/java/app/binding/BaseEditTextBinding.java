/*
 * Abstract holder for a layout whose only bound view is an edit text. EditTextBinding2 extends it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEditTextBinding extends ViewDataBinding {

    public final EditText editText;

    public BaseEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

}
