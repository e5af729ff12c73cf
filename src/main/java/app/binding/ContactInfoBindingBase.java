/*
 * Holds the contact-info views that a subclass maps from the layout. The constructor takes eleven
 * views in a fixed order and keeps eight of them as public final fields: three row layouts, two
 * splitters and three labels.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactInfoBindingBase extends ViewDataBinding {
    public final LinearLayout layoutEmail;
    public final LinearLayout layoutQQ;
    public final LinearLayout layoutTelphone;
    public final View splitter1;
    public final View splitter2;
    public final TextView textViewEmail;
    public final TextView textViewNotice;
    public final TextView textViewTelphone;

    /**
     * Parameters are ordered by name rather than by slot. Subclasses must pass views in exactly
     * this order, because a swap between views of the same type compiles.
     */
    public ContactInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout boxInfo, LinearLayout layoutEmail,
                                     LinearLayout layoutQQ,
                                     LinearLayout layoutTelphone,
                                     View splitter1,
                                     View splitter2,
                                     TextView textViewEmail,
                                     TextView textViewInstruction,
                                     TextView textViewNotice,
                                     TextView textViewQQ,
                                     TextView textViewTelphone) {
        super(bindingComponent, root, localFieldCount);
        this.layoutEmail = layoutEmail;
        this.layoutQQ = layoutQQ;
        this.layoutTelphone = layoutTelphone;
        this.splitter1 = splitter1;
        this.splitter2 = splitter2;
        this.textViewEmail = textViewEmail;
        this.textViewNotice = textViewNotice;
        this.textViewTelphone = textViewTelphone;
    }
}
