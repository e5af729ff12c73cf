/*
 * Concrete license-panel binding that only wires views: every child it exposes is found by id, no
 * value is bound from a model and no observable slot is used. mDirtyFlags serves only
 * hasPendingBindings; bit 2 marks invalidate-all and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.MainViewModel;

public class LicenseInfoBindingImpl
  extends LicenseInfoBinding
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Indexes 1 to 7 come from these ids; index 0 is the root, found by its binding tag.
    localSparseIntArray.put(R.id.linelayoutLicenseInfoPro, 1);
    sViewsWithIds.put(R.id.linelayoutExpiredTime, 2);
    sViewsWithIds.put(R.id.textExpirationTime, 3);
    sViewsWithIds.put(R.id.buttonRefreshLicense, 4);
    sViewsWithIds.put(R.id.linelayoutLicenseInfoNoPro, 5);
    sViewsWithIds.put(R.id.buttonUpgradeToPro, 6);
    sViewsWithIds.put(R.id.buttonLogout, 7);
  }
  
  public LicenseInfoBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    // 8 slots: the root plus the seven id-mapped views.
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 8, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private LicenseInfoBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    // The 0 reserves no observable slot; array indexes follow the ids above, for example
    // bindings[7] is the buttonLogout view.
    super(parame_2,
            paramView,
            0,
            (Button)bindings[7],
            (ImageView)bindings[4],
            (Button)bindings[6],
            (LinearLayout)bindings[2],
            (LinearLayout)bindings[5],
            (LinearLayout)bindings[1],
            (TextView)bindings[3]
    );
    ConstraintLayout localConstraintLayout = (ConstraintLayout)bindings[0];
    // Removes the binding tag mapBindings used to find the root.
    localConstraintLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // Bit 2 stands for invalidate-all, so hasPendingBindings reports true until the first pass.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

    @Override
    public void executeBindings() {
	synchronized(this) {
	    // No expressions are bound, so a pass only clears the flags.
	    mDirtyFlags = 0;
	}
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return mDirtyFlags != 0;
	}
    }
    
    /**
     * The model is only kept, so calling this has no effect on the views.
     */
    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }
  
  @Override
  public boolean onFieldChange(int paramInt, Object paramObject, int fieldId)
  {
    // No slot is ever registered, so no change is reported.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The setter notifies no variable id, so none is dispatched here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
