/*
 * Abstract data-binding base for a layout with three buttons, two text inputs and a message text.
 * The constructor hands the root and binding component to ViewDataBinding and keeps each view in a
 * final field, while the concrete subclass supplies setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.MessageViewModel;

public abstract class CredentialsBinding
  extends ViewDataBinding
{
  /**
   * Protected so the concrete subclass can store the model in setViewModel; getViewModel only
   * reads it back.
   */
  protected MessageViewModel viewModel;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final EditText firstEdit;
  public final EditText secondEdit;
  public final TextView messageText;
  
  public CredentialsBinding(Object paramObject, View paramView, int paramInt, Button paramButton1, Button paramButton2, Button paramButton3, EditText paramEditText1, EditText paramEditText2, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.firstButton = paramButton1;
    this.secondButton = paramButton2;
    this.thirdButton = paramButton3;
    this.firstEdit = paramEditText1;
    this.secondEdit = paramEditText2;
    this.messageText = paramTextView;
  }
  
  public MessageViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(MessageViewModel paramMessageViewModel);
}
