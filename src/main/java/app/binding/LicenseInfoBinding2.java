/*
 * Binds a license screen whose layout has no data expressions. It maps seven views by id into the
 * fields of AbstractLicenseBinding, stores itself on the root view and otherwise only keeps
 * dirtyFlags. executeBindings writes no view and just clears the flags, and onFieldChange observes
 * nothing. setViewModel and setVariable schedule no work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.EmptyViewModel;

public class LicenseInfoBinding2 extends AbstractLicenseBinding {

    /**
     * Slots 1 to 7 are filled from these ids and slot 0 is the root; none of these views receive
     * expression values.
     */
    public static final SparseIntArray LICENSE_VIEW_IDS = new SparseIntArray();
    static {
        LICENSE_VIEW_IDS.put(R.id.linelayoutLicenseInfoPro, 1);
        LICENSE_VIEW_IDS.put(R.id.linelayoutExpiredTime, 2);
        LICENSE_VIEW_IDS.put(R.id.textExpirationTime, 3);
        LICENSE_VIEW_IDS.put(R.id.buttonRefreshLicense, 4);
        LICENSE_VIEW_IDS.put(R.id.linelayoutLicenseInfoNoPro, 5);
        LICENSE_VIEW_IDS.put(R.id.buttonUpgradeToPro, 6);
        LICENSE_VIEW_IDS.put(R.id.buttonLogout, 7);
    }
    // holds all changed expressions
    public long dirtyFlags = -1;

    public LicenseInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, LICENSE_VIEW_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position
    private LicenseInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no LiveData is ever registered.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageView) bindings[4]
            , (Button) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]            );
        // initialize
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 marks everything dirty, and hasPendingBindings reports true until the scheduled
            // pass clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view depends on any value, so clearing the flags is the whole pass.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change is handled.
        return false;
    }

    /**
     * The view model is only kept; no view reads it, so setting it triggers no rebind.
     */
    @Override
    public void setViewModel(EmptyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The setter notifies no variable id, so none is dispatched here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only schedules a pass that clears the bit again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
