/*
 * Binds the buy-now layout and accepts a SubscriptionViewModel without writing any view. The
 * public constructor maps the root's views into an array by id, and the private one hands them to
 * the base and schedules a first rebind. Each rebind only clears the dirty bits, and setViewModel
 * stores nothing, so the views stay as inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.SubscriptionViewModel;

public class BuyNowBinding extends BuyButtonsBindingBase {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is the root
     * ScrollView, which is not listed here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tableLayout, 1);
        viewIds.put(R.id.linelayoutBuyNow, 2);
        viewIds.put(R.id.buttonViewPrice, 3);
        viewIds.put(R.id.textViewExpirationTime, 4);
        viewIds.put(R.id.buttonUserSignIn, 5);
    }

    /**
     * Starts with every bit set, and the constructor narrows it to 0x2, the only bit this class
     * uses; any non-zero value makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public BuyNowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids above at 1 to 5. An id the layout lacks
        // leaves its slot null, and the cast passes that null on to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, null, viewIds));
    }

    private BuyNowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (LinearLayout) bindings[2]
                , (TableLayout) bindings[1]
                , (TextView) bindings[4]
        );
        ((ScrollView) bindings[0]).setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first bind as pending before scheduling it; executeBindings clears the bit
            // again.
            dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setViewModel(SubscriptionViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        // Clears every bit under the same lock the constructor and invalidateAll use, so
        // hasPendingBindings reports false once a pass has run.
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The setter notifies no variable id, so none is dispatched here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit again and schedules a pass, which only clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
