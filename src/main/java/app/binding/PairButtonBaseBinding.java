package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.bravevel.FileNameViewModel;

/**
 * Base for the file name form with two buttons and two text fields, bound to a FileNameViewModel.
 */
public abstract class PairButtonBaseBinding extends ViewDataBinding {


    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText filenameField;
    public final EditText fileExtensionField;
    // variables
    public FileNameViewModel viewModel;


    public PairButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, Button buttonSaveAs, Button buttonSave, EditText textFieldFilename, EditText textFieldFileExtension) {
        super(bindingComponent, root, localFieldCount);
        // buttonSaveAs is stored as primaryButton and buttonSave as secondaryButton; callers must
        // pass them in that order.
        this.primaryButton = buttonSaveAs;
        this.secondaryButton = buttonSave;
        this.filenameField = textFieldFilename;
        this.fileExtensionField = textFieldFileExtension;
    }

    public abstract void setViewModel(FileNameViewModel ViewModel);

}
