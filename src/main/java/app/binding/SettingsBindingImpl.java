/*
 * Concrete settings-screen binding that maps the grouped rows, spacers and update text by id and
 * binds one value: the durationText LiveData of a DurationViewModel, shown in mboundView1.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes them under the lock, re-registers the observer in slot 0 and writes the text. Bit 1 marks
 * a LiveData change, bit 2 a new model and bit 4 invalidate-all, all caught by the mask 7.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.DurationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingsBindingImpl
  extends SettingsBinding
{
  public long mDirtyFlags = -1L;
  /**
   * TextView at index 1, found by its binding tag rather than an id; it is the only view whose
   * content this class sets.
   */
  public final TextView mboundView1;
  public static final SparseIntArray sViewsWithIds;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Indexes 2 to 20 come from these ids; 0 is the root ScrollView and 1 is mboundView1.
    localSparseIntArray.put(R.id.group1, 2);
    sViewsWithIds.put(R.id.lineAccountInfo, 3);
    sViewsWithIds.put(R.id.lineUpgradeToPro, 4);
    sViewsWithIds.put(R.id.lineRestoreTransaction, 5);
    sViewsWithIds.put(R.id.spacer1, 6);
    sViewsWithIds.put(R.id.group2, 7);
    sViewsWithIds.put(R.id.lineSettings, 8);
    sViewsWithIds.put(R.id.lineClearCache, 9);
    sViewsWithIds.put(R.id.lineContactUs, 10);
    sViewsWithIds.put(R.id.lineRecommendApp, 11);
    sViewsWithIds.put(R.id.lineRecommendAppToWeiXinFriends, 12);
    sViewsWithIds.put(R.id.lineRecommendAppToWeiXinTimeline, 13);
    sViewsWithIds.put(R.id.spacer2, 14);
    sViewsWithIds.put(R.id.group3, 15);
    sViewsWithIds.put(R.id.linePrivacyPolicy, 16);
    sViewsWithIds.put(R.id.lineTermsOfServices, 17);
    sViewsWithIds.put(R.id.lineAbout, 18);
    sViewsWithIds.put(R.id.lineUpdate, 19);
    sViewsWithIds.put(R.id.textViewUpdate, 20);
  }
  
  public SettingsBindingImpl(DataBindingComponent parame_2, View paramView)
  {
    // 21 slots cover indexes 0 to 20.
    this(parame_2, paramView, ViewDataBinding.mapBindings(parame_2, paramView, 21, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index
  private SettingsBindingImpl(DataBindingComponent parame_2, View paramView, Object[] bindings)
  {
    // The 1 reserves one observable slot for durationText. Views go in the superclass's parameter
    // order, not index order; for example bindings[18] (lineAbout) is the fourth LinearLayout
    // passed.
    super(parame_2, paramView, 1, (LinearLayout)bindings[2], (LinearLayout)bindings[7], (LinearLayout)bindings[15], (LinearLayout)bindings[18], (LinearLayout)bindings[3], (LinearLayout)bindings[9], (LinearLayout)bindings[10], (LinearLayout)bindings[16], (LinearLayout)bindings[11], (LinearLayout)bindings[12], (LinearLayout)bindings[13], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[17], (LinearLayout)bindings[19], (LinearLayout)bindings[4], (Space)bindings[6], (Space)bindings[14], (TextView)bindings[20]);
    ScrollView localScrollView = (ScrollView)bindings[0];
    localScrollView.setTag(null);
    this.mboundView1 = (TextView)bindings[1];
    this.mboundView1.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this)
    {
      // Bit 4 alone passes the 7 mask, so the first pass reads the model.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    public void executeBindings() {
	long l1;
	synchronized(this) {
	    // Taking and clearing under the lock keeps a change that arrives during binding as a new
	    // bit for the next pass.
	    l1 = this.mDirtyFlags;
	    this.mDirtyFlags = 0;
	}
	DurationViewModel viewModel = this.viewModel;
	String str = null;
	if ((l1 & 7) != 0) {
	    LiveData<String> durationText = viewModel != null ? viewModel.durationText : null;
	    // Registering null, when there is no model, drops the observer left from any earlier
	    // model.
	    updateLiveDataRegistration(0, durationText);
	    if (durationText != null)
		str = durationText.getValue();
	}
	// With no model or no LiveData, str stays null and null is passed as the text.
	if ((l1 & 7) != 0)
	    TextViewBindingAdapter.setText(this.mboundView1, str);
    }
    
    @Override
    public boolean hasPendingBindings() {
	synchronized(this) {
	    return mDirtyFlags != 0;
	}
    }
    
    @Override
    public void setViewModel(DurationViewModel viewModel) {
	this.viewModel = viewModel;
	synchronized(this) {
	    this.mDirtyFlags |= 2L;
	}
	// Reports variable 2 as changed to listeners on this binding before the rebind is scheduled.
	this.notifyPropertyChanged(2);
	this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int paramInt, Object paramObject, int fieldId) {
	// Slot 0 is the only registered one, so other slots are ignored; field id 0 means the LiveData
	// value changed, and returning true makes the base class request a rebind.
	if (paramInt != 0) {
	    return false;
	}
	LiveData liveData = (LiveData) paramObject;
	if (fieldId == 0) {
	    synchronized(this) {
		mDirtyFlags |= 1L;
	    }
	    return true;
	}
	return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((DurationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing rather than OR-ing is enough, because bit 4 alone passes the 7 mask and
            // re-reads everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
