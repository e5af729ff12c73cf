/*
 * Abstract binding that exposes one EditText from its layout and declares no variables or view
 * model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

abstract public class EditorTextBinding extends ViewDataBinding {
  public final EditText editText;

  public EditorTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
