/*
 * Concrete binding whose only exposed view is the spinner, looked up by id. With no variables or
 * observable slots, bit 1 of mDirtyFlags serves purely as the invalidate-all marker that
 * executeBindings clears and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garnerex.app.android.jfyaudioeditor.R;

public class OutputFormatBindingImpl
  extends OutputFormatBinding
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.spinnerOutputFormat, 1);
  }
  
  public OutputFormatBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    // Two slots: the root at index 0, found by its binding tag, and the spinner at index 1.
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 2, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private OutputFormatBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    super(parame_2, paramView, 0, (Spinner)bindings[1]);
    ConstraintLayout localConstraintLayout = (ConstraintLayout)bindings[0];
    // Removes the binding tag mapBindings used to find the root.
    localConstraintLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // Marks the binding as pending until the first executeBindings pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public void executeBindings() {
	synchronized(this) {
	    this.mDirtyFlags = 0L;
	}
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return this.mDirtyFlags != 0L;
	}
    }
  
  @Override
  public boolean onFieldChange(int paramInt, Object paramObject, int fieldId)
  {
    // The 0 passed to super reserves no slots, so no field change can arrive.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
