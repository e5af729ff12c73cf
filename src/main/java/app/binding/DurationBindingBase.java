/*
 * Parent type that holds the duration EditText as a public field and declares the SpeedViewModel
 * setter that each subclass must provide.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SpeedViewModel;

public abstract class DurationBindingBase extends ViewDataBinding {

    public final EditText editTextDuration;


    public DurationBindingBase(Object bindingComponent, View root, int localFieldCount
        , EditText editTextDuration
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editTextDuration = editTextDuration;


    }

    /**
     * DurationBinding implements this as a method that does nothing.
     */
    public abstract void setDurationModel(SpeedViewModel DurationModel);
}
