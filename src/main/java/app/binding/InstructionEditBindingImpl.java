/*
 * Concrete binding that keeps the EditText's text in step with the durationText LiveData of a
 * CountdownViewModel. setViewModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, re-registers the observer and copies the current
 * string into the EditText. Bit 1 marks a LiveData change, bit 2 a new model and bit 4
 * invalidate-all, so the mask 7 matches any of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.CountdownViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InstructionEditBindingImpl
  extends InstructionEditBinding
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Only views that no expression touches are listed; index 0 (root) and 1 (EditText) are found
    // by their binding tags, which the constructor then clears with setTag(null).
    localSparseIntArray.put(R.id.textViewInstruction, 2);
    sViewsWithIds.put(R.id.linearLayoutBar, 3);
  }
  
  public InstructionEditBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    // 4 is the array size: root, EditText and the two id-mapped views.
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 4, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private InstructionEditBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    // The 1 reserves one observable slot, which durationText uses as slot 0.
    super(parame_2, paramView, 1, (EditText)bindings[1], (LinearLayout)bindings[3], (TextView)bindings[2]);
    this.editText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // The invalidate bit alone passes the 7 mask, so the first pass reads the model.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    public void executeBindings() {
	long l1;
	synchronized(this) {
	    // Taking and clearing under the lock means a change arriving while views update sets a
	    // fresh bit and causes another pass instead of being lost.
	    l1 = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	CountdownViewModel viewModel = this.viewModel;
	String str = null;
	if ((l1 & 7) != 0) {
	    LiveData<String> text = viewModel != null ? viewModel.durationText : null;
	    // Registering null, when there is no model, drops the observer left from an earlier model.
	    updateLiveDataRegistration(0, text);
	    if (text != null)
		str = text.getValue();
	}
	// With no model or no LiveData, str stays null and null is passed as the text.
	if ((l1 & 7) != 0)
	    TextViewBindingAdapter.setText(this.editText, str);
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return mDirtyFlags != 0;
	}
    }
    
    @Override
    public void setViewModel(CountdownViewModel viewModel) {
	this.viewModel = viewModel;
	synchronized(this) {
	    this.mDirtyFlags |= 2L;
	}
	this.notifyPropertyChanged(2);
	this.requestRebind();
    }
  
  @Override
  public boolean onFieldChange(int paramInt, Object paramObject, int fieldId)
  {
      LiveData liveData;
      switch (paramInt) {
        // Slot 0 is the only registered one; field id 0 means the LiveData value changed, and
        // returning true makes the base class request a rebind.
        case 0:
	    liveData = (LiveData) paramObject;
	if (fieldId == 0) {
	    synchronized (this) {
		mDirtyFlags |= 1;
	    }
	    return true;
	}
	break;
      }
      return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((CountdownViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
