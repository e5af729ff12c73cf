/*
 * Abstract binding exposing one Spinner for the output format, stored once from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class OutputFormatBinding
  extends ViewDataBinding
{
  public final Spinner outputFormatSpinner;
  public OutputFormatBinding(Object paramObject, View paramView, int paramInt, Spinner paramSpinner)
  {
    super(paramObject, paramView, paramInt);
    this.outputFormatSpinner = paramSpinner;
  }
}
