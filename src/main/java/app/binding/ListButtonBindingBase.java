/*
 * Parent type that keeps the refresh button and the list view as public fields for callers; the
 * top layout reaches the constructor but is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListButtonBindingBase extends ViewDataBinding {

    public final Button buttonRefresh;
    public final ListView listView;


    public ListButtonBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button buttonRefresh
        , LinearLayout lineLayoutTop
        , ListView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRefresh = buttonRefresh;
        this.listView = listView;


    }
}
