/*
 * Abstract binding base for a layout with a circular progress indicator, a button and a list view,
 * plus a DownloadViewModel2 variable. It keeps three of the views as final fields and leaves
 * storing the model and scheduling a rebind to the subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.bravevel.DownloadViewModel2;

public abstract class LoadingListBaseBinding extends ViewDataBinding {

    public final CircularProgressIndicator progressIndicator;
    public final Button refreshButton;
    public final ListView listView;
    // variables
    protected DownloadViewModel2 mViewModel;


    public LoadingListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CircularProgressIndicator circularProgress
        , Button buttonRefresh
        , LinearLayout lineLayoutTop
        , ListView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = circularProgress;
        this.refreshButton = buttonRefresh;
        this.listView = listView;
    }

    /**
     * Returns whatever a subclass last stored; null until a subclass assigns the field.
     */
    public DownloadViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(DownloadViewModel2 ViewModel);

}
