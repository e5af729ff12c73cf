/*
 * Binds a scrolling list of edit-command buttons to a SubscriptionViewModel, choosing between two
 * lock icons from its isSubscribed LiveData. The fourteen buttons and the cloud row found through
 * VIEW_IDS go to the parent type, and only the two icons are updated here. onFieldChange sets bit
 * 0x1 when isSubscribed changes, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * recomputes and sets both icons whenever any of these three bits is present.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.SubscriptionViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class EditCommandsBinding2 extends EditCommandsBinding {

    /**
     * Slots 3 to 17 are found by id; slot 0 is the root ScrollView and slots 1 and 2 are the two
     * icons.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.button_editcommands_undo, 3);
        VIEW_IDS.put(R.id.button_editcommands_redo, 4);
        VIEW_IDS.put(R.id.button_editcommands_cut, 5);
        VIEW_IDS.put(R.id.button_editcommands_copy, 6);
        VIEW_IDS.put(R.id.button_editcommands_paste, 7);
        VIEW_IDS.put(R.id.button_editcommands_delete, 8);
        VIEW_IDS.put(R.id.button_editcommands_insertvoice, 9);
        VIEW_IDS.put(R.id.button_editcommands_insertfromfile, 10);
        VIEW_IDS.put(R.id.linearLayoutInsertFromCloud, 11);
        VIEW_IDS.put(R.id.button_editcommands_insertfromcloud, 12);
        VIEW_IDS.put(R.id.button_editcommands_insertfromtext, 13);
        VIEW_IDS.put(R.id.button_editcommands_insertsilence, 14);
        VIEW_IDS.put(R.id.button_editcommands_mixfromfile, 15);
        VIEW_IDS.put(R.id.button_editcommands_mixfromfileadvance, 16);
        VIEW_IDS.put(R.id.button_editcommands_mixfromcloud, 17);
    }
    public final ImageView iconLeft;
    public final ImageView iconRight;
    /**
     * Bits: 0x1 isSubscribed changed, 0x2 view model replaced, 0x4 refresh everything; the
     * constructor replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;
    public EditCommandsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 18 slots, 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private EditCommandsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the single observer slot for isSubscribed; the arguments
        // follow the parent constructor's order, not slot order, so slot 6 (copy) comes first.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[8]
                , (Button) bindings[12]
                , (Button) bindings[10]
                , (Button) bindings[13]
                , (Button) bindings[14]
                , (Button) bindings[9]
                , (Button) bindings[17]
                , (Button) bindings[15]
                , (Button) bindings[16]
                , (Button) bindings[7]
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (LinearLayout) bindings[11]
        );
        this.iconLeft = (ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconRight = (ImageView) bindings[2];
        this.iconRight.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscribed((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(MutableLiveData ViewModelisSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.bravevel.SubscriptionViewModel EditCommandsModel) {
        // Marks 0x2, notifies property id 1 and schedules a rebind, so the icons follow the new
        // model's value.
        this.viewModel = EditCommandsModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsSubscribed = null;
        boolean isSubscribed = false;
        SubscriptionViewModel viewModel = this.viewModel;
        Drawable iconLeftDrawable = null;
        Drawable iconRightDrawable = null;

        // Mask 0x7 covers all three bits, so each reason to update recomputes both drawables.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelIsSubscribed = viewModel.isSubscribed;
                    }
                    // Moves the slot 0 observer to the current model's LiveData; with no model,
                    // null is registered and any observer is dropped.
                    updateLiveDataRegistration(0, viewModelIsSubscribed);


                    // A null model or null value unboxes to false, so both icons show the locked
                    // state.
                    isSubscribed = ViewDataBinding.safeUnbox(viewModelIsSubscribed != null ? viewModelIsSubscribed.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isSubscribed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // For example, isSubscribed true gives ic_unlock on both icons, and false or
                    // null gives ic_lock; each drawable is loaded with its own view's context.
                    iconLeftDrawable = isSubscribed ?
                        AppCompatResources.getDrawable(this.iconLeft.getContext(), R.drawable.ic_unlock) : AppCompatResources.getDrawable(this.iconLeft.getContext(), R.drawable.ic_lock);
                    iconRightDrawable = isSubscribed ?
                        AppCompatResources.getDrawable(this.iconRight.getContext(), R.drawable.ic_unlock) : AppCompatResources.getDrawable(this.iconRight.getContext(), R.drawable.ic_lock);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.iconLeft.setImageDrawable(iconLeftDrawable);
                this.iconRight.setImageDrawable(iconRightDrawable);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the variable setViewModel sets.
        if (variableId == 1) {
            setViewModel((SubscriptionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
