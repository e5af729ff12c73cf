/*
 * Abstract data-binding base for a layout holding a button, a linear layout and a list view; its
 * constructor hands the component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListRefreshBaseBinding extends ViewDataBinding {



    public ListRefreshBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button buttonRefresh
        , LinearLayout lineLayoutTop
        , ListView listView
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
