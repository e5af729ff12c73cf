/*
 * Abstract binding exposing a single EditText, assigned once in the constructor and held in a
 * public final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SingleEditBinding
  extends ViewDataBinding
{
  public final EditText editText;
  
  public SingleEditBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText)
  {
    super(paramObject, paramView, paramInt);
    this.editText = paramEditText;
  }
}
