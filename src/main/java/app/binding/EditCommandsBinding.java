/*
 * Holds the edit-commands layout's buttons and its edition-dependent row as final fields, each
 * assigned once by the constructor, together with the SubscriptionViewModel variable. No binding
 * logic lives here: a subclass supplies the views and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SubscriptionViewModel;

/**
 * Base for the edit commands sheet (dialog_edit_commands): its buttons and the edition-dependent
 * cloud row, bound to a SubscriptionViewModel. The constructor takes the views in the order the
 * implementation passes them from its bindings array.
 */
public abstract class EditCommandsBinding extends ViewDataBinding {
    public final Button buttonCopyOp;
    public final Button buttonCopy;
    public final Button buttonPasteOp;
    public final Button buttonDelete;
    public final Button buttonCropOp;
    public final Button buttonDeleteOp;
    public final Button buttonInfoOp;
    public final Button buttonCrop;
    public final Button buttonInsertSilenceOp;
    public final Button buttonPropertyOp;
    public final Button buttonMixInOp;
    public final Button buttonPaste;
    public final Button buttonRedo;
    public final Button buttonUndo;
    public final LinearLayout layoutEditionDependent;
    /**
     * Plain public field, so assigning it directly stores the model but marks nothing dirty and
     * schedules no rebind.
     */
    public SubscriptionViewModel viewModel;

    /**
     * The fourteen Button parameters all share one type, so arguments passed in the wrong order
     * still compile but tie a field to the wrong button. Only the final LinearLayout is told apart
     * by its type.
     */
    public EditCommandsBinding(Object bindingComponent, View root, int localFieldCount
        , Button buttonCopyOp, Button buttonCopy, Button buttonPasteOp, Button buttonDelete,
        Button buttonCropOp, Button buttonDeleteOp, Button buttonInfoOp, Button buttonCrop,
        Button buttonInsertSilenceOp, Button buttonPropertyOp, Button buttonMixInOp,
        Button buttonPaste, Button buttonRedo, Button buttonUndo,
        LinearLayout layoutEditionDependent) {
        // ViewDataBinding sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.buttonCopyOp = buttonCopyOp;
        this.buttonCopy = buttonCopy;
        this.buttonPasteOp = buttonPasteOp;
        this.buttonDelete = buttonDelete;
        this.buttonCropOp = buttonCropOp;
        this.buttonDeleteOp = buttonDeleteOp;
        this.buttonInfoOp = buttonInfoOp;
        this.buttonCrop = buttonCrop;
        this.buttonInsertSilenceOp = buttonInsertSilenceOp;
        this.buttonPropertyOp = buttonPropertyOp;
        this.buttonMixInOp = buttonMixInOp;
        this.buttonPaste = buttonPaste;
        this.buttonRedo = buttonRedo;
        this.buttonUndo = buttonUndo;
        this.layoutEditionDependent = layoutEditionDependent;
    }

    /**
     * Implementations store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(SubscriptionViewModel viewModel);
}
