/*
 * Binds a DownloadViewModel to a list screen with a progress overlay made of a circular indicator,
 * its enclosing layout, and title and status labels. The four LiveData values (progressTitle,
 * downloading, progress, title) each own an observer slot 0 to 3 and a dirty bit 0x1 to 0x8.
 * setListModel adds 0x10 and invalidateAll sets 0x20. executeBindings copies and clears the flags
 * under lock, re-reads the LiveData whose bits are set, then writes the indicator progress,
 * overlay visibility and both labels.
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
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.DownloadViewModel;

public class ProgressListBinding extends ProgressListBindingBase {

    /**
     * Slots 5 to 7 are found by id; slot 0 is the root and slots 1 to 4 are the overlay views
     * located without this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lineLayoutTop, 5);
        VIEW_IDS.put(R.id.buttonRefresh, 6);
        VIEW_IDS.put(R.id.listView, 7);
    }
    /**
     * The overlay layout is VISIBLE only while downloading is true and GONE otherwise.
     */
    public final RelativeLayout progressLayout;
    public final TextView labelTitle;
    public final TextView labelStatus;
    /**
     * Bits: 0x1 progressTitle, 0x2 downloading, 0x4 progress, 0x8 title, 0x10 model replaced, 0x20
     * refresh everything; the constructor replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1;
    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 4 gives one observer slot to each LiveData; the casts follow the parent
        // constructor's order.
        super(bindingComponent, root, 4
                , (CircularProgressIndicator) bindings[2]
                , (Button) bindings[6]
                , (LinearLayout) bindings[5]
                , (ListView) bindings[7]
        );
        this.progressIndicator.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.labelTitle = (TextView) bindings[3];
        this.labelTitle.setTag(null);
        this.labelStatus = (TextView) bindings[4];
        this.labelStatus.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x20 makes the first pass read all four values and write every bound view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressTitle(LiveData<String> ViewModelprogressTitle, int fieldId) {
        // Only fieldId 0, a LiveData value change, marks the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloading(MutableLiveData ViewModeldownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelprogress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(app.bravevel.DownloadViewModel ListModel) {
        // Stores into the parent's viewModel field and marks 0x10, so every LiveData is fetched
        // again from the new model; property id 2 is then notified.
        this.viewModel = ListModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step lets changes that arrive mid-pass
        // schedule the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelProgressTitle = null;
        String title = null;
        int progressLayoutVisibility = 0;
        int progress = 0;
        LiveData<Integer> viewModelProgress = null;
        LiveData<String> viewModelTitle = null;
        DownloadViewModel viewModel = this.viewModel;
        LiveData<String> viewModelProgressTitleViewModel = null;
        LiveData<Boolean> viewModelDownloading = null;

        // Each mask joins one value's bit with 0x10 and 0x20, so a new model or a full refresh
        // re-reads every value.
        if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressTitleViewModel = viewModel.progressTitle;
                    }
                    // With no model this registers null, which drops the observer held in slot 0.
                    updateLiveDataRegistration(0, viewModelProgressTitleViewModel);


                    if (viewModelProgressTitleViewModel != null) {
                        viewModelProgressTitle = viewModelProgressTitleViewModel.getValue();
                    }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelDownloading = viewModel.downloading;
                    }
                    updateLiveDataRegistration(1, viewModelDownloading);


                    // Null unboxes to false, so with no model the overlay stays hidden; for
                    // example true gives VISIBLE and false gives GONE, which also frees its layout
                    // space.
                    boolean downloading = ViewDataBinding.safeUnbox(viewModelDownloading != null ? viewModelDownloading.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(downloading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                progressLayoutVisibility = downloading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelProgress = viewModel.progress;
                    }
                    updateLiveDataRegistration(2, viewModelProgress);


                    // A missing value unboxes to 0, so the indicator shows no progress.
                    progress = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        title = viewModelTitle.getValue();
                    }
        }
        // Writes follow all reads, and each is guarded by the mask of the value it shows, so an
        // unchanged value leaves its view alone.
        if ((dirtyFlags & 0x34L) != 0) {

                this.progressIndicator.setProgress(progress);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.progressLayout.setVisibility(progressLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                TextViewBindingAdapter.setText(this.labelTitle, title);
        }
        // labelStatus shows progressTitle, while labelTitle above shows title.
        if ((dirtyFlags & 0x31L) != 0) {

                TextViewBindingAdapter.setText(this.labelStatus, viewModelProgressTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setListModel sets.
        if (variableId == 2) {
            setListModel((DownloadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
