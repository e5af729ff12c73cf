/*
 * Base binding for a screen with a refresh button and a list view, both handed in by a subclass
 * constructor and kept as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final Button refreshButton;


    public final ListView listView;


    /**
     * lineLayoutTop is accepted but not stored.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
            , Button refreshButton
            , LinearLayout lineLayoutTop
            , ListView listView
    ) {
        super(bindingComponent, root, localFieldCount);


        this.refreshButton = refreshButton;


        this.listView = listView;


    }

}
