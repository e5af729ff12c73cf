/*
 * Concrete voice-style binding that drives three radio buttons, a seek bar and a label from an
 * EffectViewModel. Three LiveData fields are observed in slots 0 to 2 (progress, selectedStyle,
 * summary), while the seek bar's range comes from plain int fields. Each source owns a bit in
 * mDirtyFlags: 1, 2 and 4 for the LiveData, 8 for a new model and 16 for invalidate-all.
 * executeBindings recomputes and writes only the views whose mask overlaps the bits it took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.EffectViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoiceStyleBindingImpl
  extends VoiceStyleBinding
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Only three views are found by id, at indexes 6 to 8; indexes 0 to 5 are found by binding
    // tag, and the constructor clears those tags.
    localSparseIntArray.put(R.id.textViewInstruction, 6);
    sViewsWithIds.put(R.id.radioGroupVoiceStyle, 7);
    sViewsWithIds.put(R.id.linearLayoutBar, 8);
  }
  
  public VoiceStyleBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 9, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private VoiceStyleBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    // The 3 reserves the three observable slots. bindings[1] becomes firstRadio, bindings[3]
    // thirdRadio and bindings[2] secondRadio; bindings[5] is the label, while bindings[6] is only
    // passed through.
    super(parame_2, paramView, 3, (LinearLayout)bindings[8], (RadioButton)bindings[1], (RadioButton)bindings[3], (RadioButton)bindings[2], (RadioGroup)bindings[7], (SeekBar)bindings[4], (TextView)bindings[6], (TextView)bindings[5]);
    ConstraintLayout localConstraintLayout = (ConstraintLayout)bindings[0];
    localConstraintLayout.setTag(null);
    this.firstRadio.setTag(null);
    this.thirdRadio.setTag(null);
    this.secondRadio.setTag(null);
    this.seekBar.setTag(null);
    this.labelText.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // 16 matches every mask, so the first pass fills all views.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

    @Override
    public void executeBindings() {
	long l2;
	synchronized(this) {
	    // Snapshot and clear under the lock, so a change during binding sets a new bit and
	    // triggers another pass.
	    l2 = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	EffectViewModel viewModel = this.viewModel;
	boolean thirdChecked;
	int maxValue;
	int progress;
	String summary;
	boolean firstChecked;
	int minValue;
	boolean secondChecked;
	// 31 is the union of all five bits; if none is set, every local keeps its default and no view
	// is written below.
	if ((l2 & 31) != 0) {
	    // 25 = 16 | 8 | 1, so progress is re-read only on invalidate, a new model or a progress
	    // change.
	    if ((l2 & 25) != 0) {
		LiveData progressData = viewModel != null ? viewModel.progress : null;
		updateLiveDataRegistration(0, progressData);
		// safeUnbox turns a null LiveData or null value into 0.
		progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
	    } else {
		progress = 0;
	    }
	    // Example: if only selectedStyle changed, the taken flags are 2; 2 & 26 is nonzero, so the
	    // radios are recomputed, while 2 & 25, 2 & 24 and 2 & 28 are 0, leaving the seek bar and
	    // label untouched.
	    if ((l2 & 26) != 0) {
		LiveData styleData = viewModel != null ? viewModel.selectedStyle : null;
		updateLiveDataRegistration(1, styleData);
		int style = ViewDataBinding.safeUnbox(styleData != null ? (Integer) styleData.getValue() : null);
		// A style of 1, 2 or 3 checks exactly one radio; any other value, including 0 from a null,
		// unchecks all three.
		firstChecked = style == 1;
		secondChecked = style == 2;
		thirdChecked = style == 3;
	    } else {
		thirdChecked = false;
		firstChecked = false;
		secondChecked = false;
	    }
	    // 24 = 16 | 8: minValue and maxValue are plain fields with no observer, so they refresh
	    // only on a new model or a full invalidate.
	    if ((l2 & 24) != 0 && viewModel != null) {
		minValue = viewModel.minValue;
		maxValue = viewModel.maxValue;
	    } else {
		maxValue = 0;
		minValue = 0;
	    }
	    // 28 = 16 | 8 | 4 covers the summary text.
	    if ((l2 & 28) != 0) {
		LiveData<String> summaryData = viewModel != null ? viewModel.summary : null;
		updateLiveDataRegistration(2, summaryData);
		if (summaryData != null)
		    summary = summaryData.getValue();
		else
		    summary = null;
	    } else {
		summary = null;
	    }
	} else {
	    secondChecked = false;
	    minValue = 0;
	    maxValue = 0;
	    progress = 0;
	    summary = null;
	    thirdChecked = false;
	    firstChecked = false;
	}
	if ((l2 & 26) != 0) {
	    CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstChecked);
	    CompoundButtonBindingAdapter.setChecked(this.thirdRadio, thirdChecked);
	    CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondChecked);
	}
	if ((l2 & 24) != 0) {
	    // The range is set before the progress below, since the seek bar clamps progress to its
	    // current min and max.
	    this.seekBar.setMin(minValue);
	    this.seekBar.setMax(maxValue);
	}
	if ((l2 & 25) != 0)
	    SeekBarBindingAdapter.setProgress(this.seekBar, progress);
	if ((l2 & 28) != 0)
	    TextViewBindingAdapter.setText(this.labelText, summary);
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return this.mDirtyFlags != 0L;
	}
    }
    
    @Override
    public void setViewModel(EffectViewModel effectViewModel) {
	this.viewModel = effectViewModel;
	synchronized(this) {
	    // Bit 8 is in every mask, so a new model refreshes every view.
	    mDirtyFlags |= 8L;
	}
	notifyPropertyChanged(2);
	requestRebind();
    }
  
  @Override
  public boolean onFieldChange(int paramInt, Object paramObject, int fieldId){
      MutableLiveData changedData;
      LiveData liveData;
      // Each slot maps to its own bit (slot 0 to 1, slot 1 to 2, slot 2 to 4); field id 0 means
      // the LiveData value changed, and returning true makes the base class request a rebind.
      switch (paramInt) {
        case 0:
	    changedData = (MutableLiveData) paramObject;
	    if (fieldId == 0) {
		synchronized(this) {
		    mDirtyFlags |= 1L;
		    return true;
		}
	    }
	    break;
        case 1:
	    changedData = (MutableLiveData) paramObject;
	    if (fieldId == 0) {
		synchronized(this) {
		    this.mDirtyFlags |= 2L;
		    return true;
		}
	    }
	    break;
        case 2:
	    liveData = (LiveData)paramObject;
	    if (fieldId == 0) {
		synchronized(this) {
		    this.mDirtyFlags |= 4L;
		    return true;
		}
	    }
	    break;
        }
      return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((EffectViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 alone passes all masks, so replacing the flags still refreshes every view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
