/*
 * Abstract binding base holding one spinner and a public TagEditorViewModel field; subclasses
 * define how setViewModel stores the model and triggers a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.bravevel.TagEditorViewModel;

public abstract class SpinnerBaseBinding extends ViewDataBinding {

    public final Spinner spinner;
    // variables
    public TagEditorViewModel mViewModel;


    public SpinnerBaseBinding(Object bindingComponent, View root, int localFieldCount, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setViewModel(TagEditorViewModel ViewModel);

}
