/*
 * Abstract binding for the main screen layout that keeps the ad container, root ConstraintLayout
 * and toolbar as final fields; the subclass decides what setViewModel does with a
 * SubscriptionViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravevel.SubscriptionViewModel;

public abstract class MainBinding
  extends ViewDataBinding
{
  public final RelativeLayout adViewContainer;
  public final ConstraintLayout rootLayout;
  public final Toolbar toolbar;
  
  /**
   * The fragment container and bottom navigation view are accepted but not stored in fields.
   */
  public MainBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, ConstraintLayout paramConstraintLayout, FragmentContainerView paramFragmentContainerView, BottomNavigationView paramBottomNavigationView, Toolbar paramToolbar)
  {
    super(paramObject, paramView, paramInt);
    this.adViewContainer = paramRelativeLayout;
    this.rootLayout = paramConstraintLayout;
    this.toolbar = paramToolbar;
  }
  
  public abstract void setViewModel(SubscriptionViewModel paramSubscriptionViewModel);
}
