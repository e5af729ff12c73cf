/*
 * Abstract binding for a layout with an action button and a list view, keeping both as final
 * fields set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  public final ListView itemList;
  
  /**
   * The LinearLayout argument is taken but not stored.
   */
  public ListBinding(Object paramObject, View paramView, int paramInt, Button paramButton, LinearLayout paramLinearLayout, ListView paramListView)
  {
    super(paramObject, paramView, paramInt);
    this.actionButton = paramButton;
    this.itemList = paramListView;
  }
}
