/*
 * Binds the file tab's title, position and duration texts and its seek bar to four LiveData fields
 * of an AudioPlayerViewModel, observed through local field slots 0 to 3. Each slot's dirty bit is
 * 1 << slot, while 0x10 marks a new view model and 0x20 the first binding. setViewModel,
 * invalidateAll and onFieldChange set bits. executeBindings takes and clears them under the
 * object's lock and refreshes only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.AudioPlayerViewModel;

/**
 * Binding of fragment_tab_filemanager: the playing file's title, position and duration texts and
 * the position bar follow the AudioPlayerViewModel.
 */
public class FragmentTabFilemanagerBinding extends AbstractTrackListBinding {

    /**
     * Slots 5 to 9 hold views that are looked up but not bound; mapBindings places the view with
     * each id at its slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.linearLayoutOperationButtons, 6);
        sViewsWithIds.put(R.id.buttonPrevious, 7);
        sViewsWithIds.put(R.id.buttonPlay, 8);
        sViewsWithIds.put(R.id.buttonNext, 9);
    }
    public final TextView titleView;
    public final TextView positionView;
    public final TextView durationView;
    // 0x1 title, 0x2 positionText, 0x4 durationText, 0x8 progressPercent, 0x10 viewModel,
    // 0x20 first binding
    public long mDirtyFlags = -1L;

    public FragmentTabFilemanagerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 the root, 1 to 4 the bound views, 5 to 9 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Views go to the base constructor by position: slots 9, 8 and 7 are the next, play and
     * previous buttons, slot 6 is the button row, slot 5 the list and slot 3 the seek bar.
     */
    private FragmentTabFilemanagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData fields, slots 0 to 3.
        super(bindingComponent, root, 4
            , (Button) bindings[9]
            , (ImageButton) bindings[8]
            , (Button) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SeekBar) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.positionView = (TextView) bindings[2];
        this.positionView.setTag(null);
        // seekBar was stored by the base constructor from slot 3, so it is untagged here along
        // with the views this class owns.
        this.seekBar.setTag(null);
        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioPlayerViewModel viewModel = this.viewModel;
        String title = null;
        String positionText = null;
        String durationText = null;
        int progressPercent = 0;
        // Each mask joins one field's bit with 0x10 and 0x20, so a new view model or the first
        // binding refreshes every view, while a single LiveData change touches only its own view.
        // Example: positionText changes and onFieldChange sets 0x2. Only the 0x32 tests pass, here
        // and below, since 0x2 & 0x31, 0x2 & 0x34 and 0x2 & 0x38 are all 0.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
            // Re-registering with the current view model's LiveData moves the observation to it;
            // with a null view model the slot is cleared and title stays null.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                title = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<String> viewModelPositionText = viewModel != null ? viewModel.positionText : null;
            updateLiveDataRegistration(1, viewModelPositionText);
            if (viewModelPositionText != null) {
                positionText = viewModelPositionText.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<String> viewModelDurationText = viewModel != null ? viewModel.durationText : null;
            updateLiveDataRegistration(2, viewModelDurationText);
            if (viewModelDurationText != null) {
                durationText = viewModelDurationText.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<Integer> viewModelProgressPercent = viewModel != null ? viewModel.progressPercent : null;
            updateLiveDataRegistration(3, viewModelProgressPercent);
            // safeUnbox turns a null Integer into 0, so a missing view model or an unset value
            // moves the bar to 0.
            progressPercent = ViewDataBinding.safeUnbox(viewModelProgressPercent != null ? viewModelProgressPercent.getValue() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.positionView, positionText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, durationText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progressPercent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 with fieldId 0 are handled. The slot number becomes its dirty bit; for
        // example, slot 3 (progressPercent) gives 1 << 3 = 0x8. Returning true makes the base
        // class schedule a rebind.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((AudioPlayerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the first-binding bit, which every mask in
            // executeBindings includes, so all four views are rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
