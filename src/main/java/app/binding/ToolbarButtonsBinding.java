/*
 * Plain view holder, not a data binding, for a layout with a toolbar and four buttons under a
 * ConstraintLayout root; it does no lookup itself and keeps the views it is given.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarButtonsBinding
{
  public final ConstraintLayout rootView;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final Button fourthButton;
  public final Toolbar toolbar;
  
  /**
   * The LinearLayout argument is not kept.
   */
  public ToolbarButtonsBinding(ConstraintLayout paramConstraintLayout, Button paramButton1, Button paramButton2, Button paramButton3, Button paramButton4, LinearLayout paramLinearLayout, Toolbar paramToolbar)
  {
    this.rootView = paramConstraintLayout;
    this.firstButton = paramButton1;
    this.secondButton = paramButton2;
    this.thirdButton = paramButton3;
    this.fourthButton = paramButton4;
    this.toolbar = paramToolbar;
  }
}
