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

/**
 * Purchase layout binding with no observed fields; it is built the same way as BuyPanelBinding.
 */
public class BuyNowBinding extends BuyButtonsBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tableLayout, 1);
        viewIds.put(R.id.linelayoutBuyNow, 2);
        viewIds.put(R.id.buttonViewPrice, 3);
        viewIds.put(R.id.textViewExpirationTime, 4);
        viewIds.put(R.id.buttonUserSignIn, 5);
    }

    public long dirtyFlags = -1L;

    public BuyNowBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent,
                root, 6, viewIds));
    }

    private BuyNowBinding(androidx.databinding.e_2 bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (LinearLayout) bindings[2]
                , (TableLayout) bindings[1]
                , (TextView) bindings[4]
        );
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial pending bit; b() only clears it.
            dirtyFlags = 0x2L;
        }
        k();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SubscriptionViewModel ViewModel) {
    }

    @Override
    public void b() {
        // Clearing the flags makes d() report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

}
