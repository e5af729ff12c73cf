/*
 * Parent type holding the progress indicator, refresh button, list view and the DownloadViewModel
 * bound to them. The subclass writes viewModel in setListModel and reads it on each rebind. The
 * top layout passed to the constructor is not kept.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.bravevel.DownloadViewModel;

public abstract class ProgressListBindingBase extends ViewDataBinding {

    /**
     * Null until setListModel is called; getListModel returns it as it is.
     */
    protected DownloadViewModel viewModel;
    public final CircularProgressIndicator progressIndicator;
    public final Button refreshButton;
    public final ListView listView;


    public ProgressListBindingBase(Object bindingComponent, View root, int localFieldCount
        , CircularProgressIndicator progressIndicator
        , Button refreshButton
        , LinearLayout lineLayoutTop
        , ListView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.refreshButton = refreshButton;
        this.listView = listView;


    }

    public DownloadViewModel getListModel() {
        return viewModel;
    }

    /**
     * The subclass stores the model, marks its views for refresh and schedules a rebind.
     */
    public abstract void setListModel(DownloadViewModel ListModel);
}
