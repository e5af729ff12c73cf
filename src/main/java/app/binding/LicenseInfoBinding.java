/*
 * Abstract binding for a license panel that keeps its buttons, layouts and expiration text as
 * final fields set once in the constructor, plus a MainViewModel that subclasses assign through
 * setViewModel and getViewModel returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.MainViewModel;

public abstract class LicenseInfoBinding
  extends ViewDataBinding
{
  public final Button logoutButton;
  public final LinearLayout expiredTimeLayout;
  public final TextView expirationTimeText;
  public final LinearLayout noProLayout;
  public final LinearLayout proLayout;
  public final ImageView refreshImage;
  public final Button upgradeButton;
  /**
   * Protected so the subclass's setViewModel can write it.
   */
  protected MainViewModel mViewModel;

  /**
   * Parameters do not follow field order: paramButton becomes logoutButton, and the other views
   * are matched by their parameter names.
   */
  public LicenseInfoBinding(Object paramObject, View paramView, int paramInt, Button paramButton, ImageView refreshImage, Button upgradeButton,
                            LinearLayout expiredTimeLayout, LinearLayout noProLayout, LinearLayout proLayout, TextView expirationTimeText){
    super(paramObject, paramView, paramInt);
    this.logoutButton = paramButton;

    this.refreshImage = refreshImage;
    this.upgradeButton = upgradeButton;
    this.expiredTimeLayout = expiredTimeLayout;
    this.noProLayout = noProLayout;
    this.proLayout = proLayout;
    this.expirationTimeText = expirationTimeText;
  }
  
  public abstract void setViewModel(MainViewModel paramMainViewModel);

  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
