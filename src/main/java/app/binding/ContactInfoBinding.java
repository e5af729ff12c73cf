/*
 * Binds the contact-info layout, which has no variables. The public constructor maps the root and
 * eleven id-listed views into a twelve-slot array. The private constructor passes them to
 * ContactInfoBindingBase and schedules one rebind, and executeBindings only clears the single
 * dirty bit, so no view is written after inflation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

public class ContactInfoBinding extends ContactInfoBindingBase {

    /**
     * Slots 1 to 11 come from these ids; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textViewInstruction, 1);
        viewIds.put(R.id.boxInfo, 2);
        viewIds.put(R.id.layoutEmail, 3);
        viewIds.put(R.id.textViewEmail, 4);
        viewIds.put(R.id.splitter1, 5);
        viewIds.put(R.id.layoutTelphone, 6);
        viewIds.put(R.id.textViewTelphone, 7);
        viewIds.put(R.id.splitter2, 8);
        viewIds.put(R.id.layoutQQ, 9);
        viewIds.put(R.id.textViewQQ, 10);
        viewIds.put(R.id.textViewNotice, 11);
    }

    /**
     * Uses only bit 0x1; the value is -1 until the constructor sets it, and any non-zero value
     * makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 12, null, viewIds));
    }

    private ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 2
        // (boxInfo) goes first and slot 1 (textViewInstruction) is eighth. Several arguments share
        // a type, so a swapped index still compiles.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (View) bindings[5]
                , (View) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change ever
        // reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the bit under the lock that the constructor and invalidateAll also take.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one bit again; the pass that follows only clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
