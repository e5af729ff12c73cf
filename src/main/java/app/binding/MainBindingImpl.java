/*
 * Concrete main-screen binding that maps the toolbar, fragment host, ad container and navigation
 * view by id and binds no values, so executeBindings only clears the dirty flag. setVariable
 * routes variable 2 to setViewModel and reports it as handled, though setViewModel keeps nothing.
 * Bit 2 of mDirtyFlags stands for invalidate-all.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravevel.SubscriptionViewModel;

public class MainBindingImpl
  extends MainBinding
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.toolbarMain, 1);
    sViewsWithIds.put(R.id.nav_host_fragment, 2);
    sViewsWithIds.put(R.id.adViewContainer, 3);
    sViewsWithIds.put(R.id.nav_view, 4);
  }
  
  public MainBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    // 5 slots: the root at index 0, found by its binding tag, plus the four id-mapped views.
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 5, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private MainBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    // Argument order differs from array order: bindings[3] is the ad container and bindings[1] the
    // toolbar, as set in sViewsWithIds.
    super(parame_2, paramView, 0, (RelativeLayout)bindings[3], (ConstraintLayout)bindings[0], (FragmentContainerView)bindings[2], (BottomNavigationView)bindings[4], (Toolbar)bindings[1]);
    // Clears the binding tag mapBindings used to find the root.
    this.rootLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // hasPendingBindings reports true until the first pass clears this.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

    
    @Override
    public void executeBindings() {
	synchronized(this) {
	    this.mDirtyFlags = 0;
	}
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return mDirtyFlags != 0;
	}
    }

    @Override
    public void setViewModel(SubscriptionViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the viewModel variable id.
        if (variableId == 2) {
            setViewModel((SubscriptionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
  
  @Override
  public boolean onFieldChange(int paramInt, Object paramObject, int fieldId)
  {
    // The 0 passed to super reserves no observable slot, so no change can arrive here.
    return false;
  }
}
