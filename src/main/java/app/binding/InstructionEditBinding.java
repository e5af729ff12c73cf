/*
 * Abstract binding for a layout built around one EditText, with a public CountdownViewModel slot
 * that the subclass fills in setViewModel and reads while binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.CountdownViewModel;

public abstract class InstructionEditBinding
  extends ViewDataBinding
{
  public CountdownViewModel viewModel;
  public final EditText editText;
  
  public InstructionEditBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    // Of the three views passed in, only the EditText is stored in a field.
    editText = paramEditText;
  }
  
  public abstract void setViewModel(CountdownViewModel paramInstructionViewModel);
}
