/*
 * Handles three store-order buttons for the fragment it holds, all working through the fragment's
 * shared view model. Action 0 selects plan type 1 and action 1 sets the page index to 3. Any other
 * action checks the phone number, picks a product identifier from the plan type, turns on loading
 * and looks that product up in the ProductApp collection. The lookup result goes to
 * ProductFetchCallback, which is given the identifier and a SaveOrderLambda holding the fragment
 * and both value holders.
 */
package app.bravevel;

import android.view.View;

import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseQuery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PurchaseClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final StoreOrderFragmentJFY fragment;

    public PurchaseClickListener(StoreOrderFragmentJFY fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                StoreOrderFragmentJFY fragment = this.fragment;
                int StoreOrderFragment = StoreOrderFragmentJFY.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Plan type 1 maps to the yearly product in the purchase branch below;
                // StoreOrderClickListener2 sets type 2 for lifetime.
                fragment.getSharedViewModel().planType.setValue(1);
                return;
            }

            case 1: {
                StoreOrderFragmentJFY fragment = this.fragment;
                int StoreOrderFragment = StoreOrderFragmentJFY.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getSharedViewModel().pageIndex.setValue(3);
                return;
            }

            default: {
                StoreOrderFragmentJFY fragment = this.fragment;
                int StoreOrderFragment = StoreOrderFragmentJFY.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Ref.ObjectRef holders are passed to SaveOrderLambda, so it reads the
                // identifier and phone through the same containers that are filled in here.
                Ref.ObjectRef<String> strProductIdentifier = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> strPhoneNumber = new Ref.ObjectRef<>();
                strPhoneNumber.element = fragment.getSharedViewModel().phoneNumber.getValue();
                // A null or empty phone falls to the else branch and gets the same wrong-format
                // message as a wrong length. Only the length is tested, so any 11-character string
                // goes on, while 10 or 12 characters stop at the message dialog.
                if ((String)strPhoneNumber.element != null && !Intrinsics.areEqual((String)strPhoneNumber.element, "")) {
                    // if not length 11
                    if (((String)strPhoneNumber.element).length() != 11) {
                        String message = fragment.getString(R.string.msg_wrong_format_phonenubmer_jfy);
                        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_format_phonenubmer_jfy)");
                        AppNameProvider.Companion.showMessageDialog(fragment.requireContext(), message);
                        return;
                    }

                    // Loading is set to true only after the phone check passes, so rejected input
                    // never changes it; this method does not set it back.
                    fragment.getSharedViewModel().loading.setValue(true);
                    strProductIdentifier.element = "";

                    // Plan type 1 gives the yearly identifier, 2 the lifetime one, and any other
                    // value, null included, falls back to yearly; for example planType 2 yields
                    // the lifetime identifier.
                    Integer planType = fragment.getSharedViewModel().planType.getValue();
                    if (planType != null && planType == 1) {
                        strProductIdentifier.element = "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly";
                    } else {
                        planType = fragment.getSharedViewModel().planType.getValue();
                        if (planType != null && planType == 2) {
                            strProductIdentifier.element = "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.lifetime";
                        } else {
                            strProductIdentifier.element = "com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly";
                        }
                    }

                    String namePhoneNumStr = (String)strProductIdentifier.element;
                    SaveOrderLambda method = new SaveOrderLambda(fragment, strProductIdentifier, strPhoneNumber);
                    Intrinsics.checkNotNullParameter(namePhoneNumStr, "strProductIdentifier");
                    ParseQuery query = ParseQuery.getQuery("ProductApp");
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(KEY_COLLECT_PRODUCTAPP)");
                    // Matches rows whose product_identifier equals the chosen identifier.
                    // getFirstInBackground returns at once, and the callback later receives the
                    // first match or an error.
                    query = query.whereEqualTo("product_identifier", namePhoneNumStr);
                    Intrinsics.checkNotNullExpressionValue(query, "query.whereEqualTo(KEY_P…er, strProductIdentifier)");
                    query.getFirstInBackground(new ProductFetchCallback(namePhoneNumStr, method));
                } else {
                    String message = fragment.getString(R.string.msg_wrong_format_phonenubmer_jfy);
                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.…g_format_phonenubmer_jfy)");
                    AppNameProvider.Companion.showMessageDialog(fragment.requireContext(), message);
                }
            }
        }
    }
}
