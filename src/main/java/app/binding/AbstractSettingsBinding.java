/*
 * Declares a settings binding with one text input and a PlaybackViewModel slot. A subclass maps
 * the views and implements setViewModel, and the constructor passes the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.PlaybackViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    public final EditText inputField;
    public PlaybackViewModel viewModel;

    public abstract void setViewModel(PlaybackViewModel viewModel);

    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputField, LinearLayout layout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
