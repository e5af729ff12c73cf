/*
 * Handles clicks on the store order screen by mode: mode 0 sets the order view model's quantity
 * value to 1, and any other mode validates the entered email and creates an OrderAndroid Parse
 * object for the selected plan. The plan, read back from that same quantity value, picks the
 * product identifier, a flag and which price LiveData to parse. These go to
 * StoreOrderResultHandler2, which is also invoked directly when no Parse user is logged in. Saving
 * runs in the background through SwappedSaveObserverCallback.
 */
package app.bravevel;

import android.view.View;

import com.garnerex.app.android.bravevel.StoreOrderFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseACL;
import com.parse.ParseObject;
import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StoreOrderClickListener implements View.OnClickListener {
    /**
     * 0 selects plan 1; any other value places an order.
     */
    public final int mode;
    public final StoreOrderFragment fragment;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Fixed at 1: it is the plan written in mode 0 and also the quantity stored on every
        // order.
        Integer quantity = 1;
        switch (mode) {
            case 0:
            {
                StoreOrderFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The order branch maps plan 1 to the yearly product.
                fragment.getOrderViewModel().quantity.setValue(quantity);
                break;
            }
            default:
            {
                StoreOrderFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppNameProvider.Companion alertHelper = AppNameProvider.Companion;
                // The email comes from searchQuery; only a null or empty value is rejected, with
                // no format check.
                String email = fragment.getOrderViewModel().searchQuery.getValue();
                if (email != null && !Intrinsics.areEqual(email, "")) {
                    // isSubscribed becomes true as soon as the email passes, before the plan is
                    // resolved or the save begins.
                    fragment.getOrderViewModel().isSubscribed.setValue(Boolean.TRUE);
                    // Ref holders let StoreOrderResultHandler2 share the product id and flag set
                    // below; the flag is true for yearly and false for lifetime.
                    Ref.ObjectRef<String> productIdHolder = new Ref.ObjectRef<>();
                    productIdHolder.element = "";
                    Ref.BooleanRef flagHolder = new Ref.BooleanRef();
                    flagHolder.element = true;
                    Integer selectedPlan = fragment.getOrderViewModel().quantity.getValue();
                    double price = 0.0;
                    // Plan 2 is the lifetime product; every other plan orders the yearly one
                    if (selectedPlan == null || selectedPlan.intValue() != 1) {
                        Integer selectedPlan2 = fragment.getOrderViewModel().quantity.getValue();
                        if (selectedPlan2 == null || selectedPlan2.intValue() != 2) {
                            productIdHolder.element = "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly";
                            flagHolder.element = true;
                            // The yearly product takes its price from priceMonthly.
                            String priceText = fragment.getOrderViewModel().priceMonthly.getValue();
                            if (priceText != null) {
                                // Everything except digits and dots is stripped before parsing, so
                                // "$12.99" gives 12.99 and "1,299.00" gives 1299.0; text with two
                                // dots, or with nothing left, fails to parse and leaves price at
                                // 0.0.
                                Double priceValue = kotlin.text.StringsKt.toDoubleOrNull(priceText.replaceAll("[^0-9.]", ""));
                                if (priceValue != null) {
                                    price = priceValue;
                                }
                            }
                        } else {
                            productIdHolder.element = "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.lifetime";
                            flagHolder.element = false;
                            // The lifetime product takes its price from priceYearly.
                            String priceText = fragment.getOrderViewModel().priceYearly.getValue();
                            if (priceText != null) {
                                Double priceValue = kotlin.text.StringsKt.toDoubleOrNull(priceText.replaceAll("[^0-9.]", ""));
                                if (priceValue != null) {
                                    price = priceValue;
                                }
                            }
                        }
                    } else {
                        // Plan 1 reaches the same yearly product and price source as the
                        // fallthrough above.
                        productIdHolder.element = "com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly";
                        flagHolder.element = true;
                        String priceText = fragment.getOrderViewModel().priceMonthly.getValue();
                        if (priceText != null) {
                            Double priceValue = kotlin.text.StringsKt.toDoubleOrNull(priceText.replaceAll("[^0-9.]", ""));
                            if (priceValue != null) {
                                price = priceValue;
                            }
                        }
                    }
                    String productIdentifier = (String) productIdHolder.element;
                    Intrinsics.checkNotNullParameter(productIdentifier, "<set-?>");
                    // Order time in whole seconds since the epoch.
                    long timestamp = System.currentTimeMillis() / 1000;
                    StoreOrderResultHandler2 resultHandler2 = new StoreOrderResultHandler2(fragment, productIdHolder, flagHolder);
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // Without a logged-in Parse user nothing is saved; the handler is called at
                    // once with false, no object and an Error.
                    if (currentUser == null) {
                        Error error = new Error("Don't get parse user");
                        resultHandler2.invoke(Boolean.FALSE, null, error);
                    } else {
                        // The ACL lets only the current user read the order and grants write
                        // access to nobody, public included.
                        ParseACL acl = new ParseACL();
                        acl.setPublicReadAccess(false);
                        acl.setPublicWriteAccess(false);
                        acl.setReadAccess(currentUser, true);
                        acl.setWriteAccess(currentUser, false);
                        ParseObject object = new ParseObject("OrderAndroid");
                        object.put("product_identifier", productIdentifier);
                        object.put("order_timestamp", timestamp);
                        object.put("is_refund", Integer.valueOf(0));
                        object.put("user", currentUser);
                        object.put("product_identifier", productIdentifier);
                        object.put("username", email);
                        object.put("order_status", Integer.valueOf(0));
                        // Stores the constant 1, not the selected plan.
                        object.put("quantity", quantity);
                        object.put("app_install_source", 301);
                        object.put("pay_mode", Integer.valueOf(10));
                        // The parsed price, or 0.0 when the label was missing or could not be
                        // parsed.
                        object.put("order_total_price", price);
                        object.setACL(acl);
                        // Both the result handler and the object being saved are passed to the
                        // save callback.
                        object.saveInBackground(new SwappedSaveObserverCallback(resultHandler2, object));
                    }
                } else {
                    // A missing or empty email shows the wrong-format message, and no order is
                    // built.
                    String message = fragment.getString(R.string.msg_wrong_format_email);
                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.msg_wrong_format_email)");
                    alertHelper.showMessageDialog(fragment.requireContext(), message);
                }
                break;
            }
        }
    }

    public StoreOrderClickListener(StoreOrderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
