/*
 * Handles two store-order buttons by writing to the fragment's shared view model. Action 0 sets
 * plan type 2, and any other value sets the page index to 5.
 */
package app.bravevel;

import android.view.View;

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY;

import kotlin.jvm.internal.Intrinsics;

public final class StoreOrderClickListener2 implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final StoreOrderFragmentJFY fragment;

    public StoreOrderClickListener2(StoreOrderFragmentJFY storeOrderFragmentJFY, int action) {
        this.action = action;
        this.fragment = storeOrderFragmentJFY;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StoreOrderFragmentJFY storeOrderFragmentJFY = this.fragment;
                int i = StoreOrderFragmentJFY.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(storeOrderFragmentJFY, "this$0");
                // PurchaseClickListener maps plan type 2 to the lifetime product identifier, and
                // any other type to the yearly one.
                storeOrderFragmentJFY.getSharedViewModel().planType.setValue(2);
                return;
            }
            default: {
                StoreOrderFragmentJFY storeOrderFragmentJFY = this.fragment;
                int i = StoreOrderFragmentJFY.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(storeOrderFragmentJFY, "this$0");
                // Only the shared value changes here; nothing in this listener navigates directly.
                storeOrderFragmentJFY.getSharedViewModel().pageIndex.setValue(5);
                return;
            }
        }
    }
}
