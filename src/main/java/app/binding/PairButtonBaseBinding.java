/*
 * Abstract binding base for a layout with two buttons and two text fields bound to a
 * FileNameViewModel; subclasses implement setViewModel, and getViewModel reads the protected field
 * they fill.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.FileNameViewModel;

public abstract class PairButtonBaseBinding extends ViewDataBinding {


    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText firstField;
    public final EditText secondField;
    // variables
    protected FileNameViewModel mViewModel;


    /**
     * Argument order matters: the first button becomes primaryButton, the second secondaryButton,
     * then the filename and extension fields in that order.
     */
    public PairButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, Button buttonSaveAs, Button buttonSave, EditText textFieldFilename, EditText textFieldFileExtension) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = buttonSaveAs;
        this.secondaryButton = buttonSave;
        this.firstField = textFieldFilename;
        this.secondField = textFieldFileExtension;
    }

    public FileNameViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(FileNameViewModel ViewModel);

}
