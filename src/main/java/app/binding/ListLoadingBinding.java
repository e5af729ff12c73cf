/*
 * Keeps a loading panel in step with a DownloadViewModel2. A progress indicator follows
 * progressPercent, a RelativeLayout is shown or hidden by isDownloading, and two TextViews show
 * progressTitle and progressLabel. Each of the four LiveData values is observed under its own
 * local field id, 0 to 3. A change reaches onFieldChange, which raises that value's dirty bit.
 * executeBindings later reads only the values whose own bit, or the viewModel or initial-binding
 * bit, is set and pushes them into the views. setViewModel and invalidateAll each raise a bit that
 * covers every value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.bravevel.DownloadViewModel2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListLoadingBinding extends LoadingListBaseBinding {

    /**
     * Places the three views with these ids at slots 5 to 7 of the eight-slot array mapBindings
     * builds; the constructor reads slots 0 to 7 by index.
     */
    public static final SparseIntArray viewIds;
    public final RelativeLayout mboundView1;
    public final TextView mboundView3;
    public final TextView mboundView4;

    /**
     * Every bit is set until the constructor narrows it to the initial-binding bit 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lineLayoutTop, 5);
        viewIds.put(R.id.buttonRefresh, 6);
        viewIds.put(R.id.listView, 7);
    }

    public ListLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ListLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives one observed-value slot to each LiveData that executeBindings registers, ids
        // 0 to 3.
        super(bindingComponent, root, 4
            , (CircularProgressIndicator) bindings[2]
            , (Button) bindings[6]
            , (LinearLayout) bindings[5]
            , (ListView) bindings[7]);

        this.progressIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3 .setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4 .setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
        // Schedules the first executeBindings. Because 0x20 is in every mask, that pass fills all
        // four views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged while the views are being updated
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadViewModel2 viewModel = mViewModel;
        // field int viewModelIsDownloadingViewVISIBLEViewGONE
        int viewModelIsDownloadingViewVISIBLEViewGONE = 0;
        // field int viewModelProgressPercent
        int viewModelProgressPercent = 0;
        // field java.lang.String viewModelProgressTitleJavaLangObjectNull
        java.lang.String viewModelProgressTitleJavaLangObjectNull = null;
        // field java.lang.String viewModelProgressLabelJavaLangObjectNull
        java.lang.String viewModelProgressLabelJavaLangObjectNull = null;

        // 0x3f covers all six input bits; when none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is progressLabel's own bit plus the viewModel and initial-binding bits. For
            // example, if only progressPercent changed, dirtyFlags is 0x4. This test and the ones
            // for 0x32 and 0x38 fail, the 0x34 test passes, and only the progress indicator is
            // updated.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.progressLabel
                LiveData<java.lang.String> viewModelProgressLabel = viewModel != null ? viewModel.progressLabel : null;
                // Re-registering on every read moves the observer to the new LiveData when the
                // viewModel was replaced, and to nothing when it is null.
                updateLiveDataRegistration(0, viewModelProgressLabel);

                // read viewModel.progressLabel.getValue()
                viewModelProgressLabelJavaLangObjectNull = viewModelProgressLabel != null ? viewModelProgressLabel.getValue() : null;
            }

                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isDownloading
                    LiveData<java.lang.Boolean> viewModelIsDownloading = viewModel != null ? viewModel.isDownloading : null;
                    updateLiveDataRegistration(1, viewModelIsDownloading);

                    // read viewModel.isDownloading.getValue(), null taken as false
                    boolean viewModelIsDownloadingValue = ViewDataBinding.safeUnbox(viewModelIsDownloading != null ? viewModelIsDownloading.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsDownloadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // read viewModel.isDownloading.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsDownloadingViewVISIBLEViewGONE = viewModelIsDownloadingValue ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.progressPercent
                    LiveData<java.lang.Integer> viewModelProgressPercent1 = viewModel != null ? viewModel.progressPercent : null;
                    updateLiveDataRegistration(2, viewModelProgressPercent1);

                    // read viewModel.progressPercent.getValue(), null taken as 0
                    viewModelProgressPercent = ViewDataBinding.safeUnbox(viewModelProgressPercent1 != null ? viewModelProgressPercent1.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.progressTitle
                    LiveData<java.lang.String> viewModelProgressTitle = viewModel != null ? viewModel.progressTitle : null;
                    updateLiveDataRegistration(3, viewModelProgressTitle);

                    // A missing LiveData leaves the title null, which empties the TextView.
                    if (viewModelProgressTitle != null) {
                        // read viewModel.progressTitle.getValue()
                        viewModelProgressTitleJavaLangObjectNull = viewModelProgressTitle.getValue();
                    }
                }
        }
        // Each view is written only when its bits were set, so a view whose value did not change
        // keeps its text or state.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressIndicator.setProgress(viewModelProgressPercent);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // A null or false isDownloading hides the panel with GONE, which also gives up its
                // layout space.
                this.mboundView1.setVisibility(viewModelIsDownloadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, viewModelProgressTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelProgressLabelJavaLangObjectNull);
        }
    }

    /**
     * Called when an observed LiveData changes, where localFieldId is the id given to
     * updateLiveDataRegistration and fieldId 0 means the whole value changed. Returning true asks
     * the library to schedule a rebind, so each case only raises its bit, 0x1 to 0x8, and leaves
     * the reading to executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Setting 0x10 makes every value be re-read and re-registered against the new model, since
     * 0x10 is in all four masks; notifyPropertyChanged tells this binding's own observers that the
     * variable changed.
     */
    @Override
    public void setViewModel(DownloadViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressLabel
        flag 1 (0x2L): viewModel.isDownloading
        flag 2 (0x4L): viewModel.progressPercent
        flag 3 (0x8L): viewModel.progressTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): isDownloading ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): isDownloading ? View.VISIBLE : View.GONE (true)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((DownloadViewModel2) variable);
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags rather than adding to them; 0x20 alone is enough because every read and
     * write mask includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
