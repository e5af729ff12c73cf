/*
 * Abstract binding base with no view fields, only a public TagEditorViewModel that subclasses such
 * as TextFormBinding store through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bravevel.TagEditorViewModel;

public abstract class TextFormBaseBinding extends ViewDataBinding {

    // variables
    public TagEditorViewModel viewModel;


    public TextFormBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TagEditorViewModel ViewModel);

}
