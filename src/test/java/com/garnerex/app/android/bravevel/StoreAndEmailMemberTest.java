/*
 * Covers the store screens and the e-mail member screens against a Parse server. The store tests
 * cover three things. The first is the store page of a new install. The second is an order that is
 * saved as a backend row but never reaches a purchase flow. The third is how the order screen
 * reacts to the transaction broadcast. The member tests step through e-mail sign-up, login and
 * password reset with the form message each check shows, plus the phone and code rules of the
 * phone sign-in screens. Each test starts signed out. Here waitForDialog also taps OK, so each
 * call both reads and dismisses a message.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.util.Random;

/** The store (Play order, pay-result broadcast, store main unpaid) and the e-mail member screens. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndEmailMemberTest {
    /**
     * The last dialog waitForDialog read. It is reset before each test, so a dialog from another
     * test is never taken as new.
     */
    private static AlertDialog lastDialog;

    @Before
    public void signedOut() {
        // The member screens open on sign-in only when there is no current Parse user.
        ParseUser.logOut();
        lastDialog = null;
    }

    /** Starts the app as a new install: no expiry in the preferences. */
    private static AppDriver startUnpaid() {
        AppDriver app = new AppDriver();
        app.unpaid();
        return app;
    }

    private static SharedPreferences prefs(AppDriver app) {
        // The app's preference file. The tests read and write its expired_time_stamp key here.
        return app.activity.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE);
    }

    /** Waits for a new message dialog and returns its text. */
    private static String waitForDialog() {
        // Remembering the previous dialog makes the wait need a new dialog that is showing. The
        // same dialog shown twice would not end it.
        AlertDialog before = lastDialog;
        AppDriver.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && d.isShowing();
        });
        lastDialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) lastDialog.findViewById(android.R.id.message)).getText().toString();
        // OK is clicked and the app idled before returning, so callers never dismiss dialogs
        // themselves, and the flow after OK has already run.
        lastDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        return text;
    }

    /**
     * Signs up a random user straight through Parse. The sign-up makes it the current user. Its
     * object id lets the test find that user's orders.
     */
    private static String signUpThroughParse() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("play" + new Random().nextInt(1000000000));
        user.setPassword("secret1");
        user.signUp();
        return user.getObjectId();
    }

    /**
     * Collects the messages logged under the BillingClient tag in the order they were written.
     */
    private static java.util.List<String> billingLog() {
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) lines.add(item.msg);
        return lines;
    }

    @Test
    public void storeMainOnNewInstallShowsNotSubscribed() {
        AppDriver app = startUnpaid();
        app.tapTab(R.id.navigation_my);
        app.tap(R.id.lineUpgradeToPro);
        assertEquals(R.id.navigation_store_jfy, app.currentDestination());
        Button viewPrice = app.activity.findViewById(R.id.buttonViewPrice);
        assertTrue(viewPrice.isEnabled());
        assertEquals(app.activity.getString(R.string.button_viewprice), viewPrice.getText().toString());
        // A new install shows an empty expiry text and the plain view-price label.
        assertEquals("", ((TextView) app.activity.findViewById(R.id.textViewExpirationTime)).getText().toString());
    }

    @Test
    public void playOrderIsSavedButTheStoreCannotBeReachedAndTheExpiryStays() throws Exception {
        String userId = signUpThroughParse();
        AppDriver app = startUnpaid();
        // Navigates by id to the store screen directly, because the My tab's upgrade row opens the
        // other store screen.
        app.navHost().getNavController().navigate(R.id.navigation_store);
        AppDriver.idle();
        app.tap(R.id.buttonViewPrice);
        assertEquals(R.id.navigation_store_order, app.currentDestination());
        StoreOrderFragment order = (StoreOrderFragment) app.currentFragment();
        // The order form is filled in with the current Parse username.
        assertEquals(ParseUser.getCurrentUser().getUsername(), order._binding.editText.getText().toString());
        app.tap(R.id.radioButtonYearly);
        // Set before buying, so Log.isLoggable reports true for this tag at every level while the
        // billing client sets up.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        app.tap(R.id.buttonBuyNow);
        // A Parse where clause matching orders whose user is a pointer to this _User. It is
        // URL-encoded for the query string.
        String where = URLEncoder.encode("{\"user\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + userId + "\"}}", "UTF-8");
        // Polls the backend until an order row appears. A failed request ends the test as an
        // AssertionError, since the lambda cannot throw checked exceptions.
        AppDriver.waitFor(() -> {
            try {
                return Backend.get("/classes/OrderAndroid?where=" + where).contains("\"objectId\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String rows = Backend.get("/classes/OrderAndroid?where=" + where);
        // The rows are passed as the assertion message, so a failure shows what was stored.
        assertTrue(rows, rows.contains("\"product_identifier\":\"com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly\""));
        assertTrue(rows, rows.contains("\"pay_mode\":10"));
        assertTrue(rows, rows.contains("\"order_status\":0"));
        // The served billing client is asked and finds no store; the app starts no purchase flow.
        AppDriver.waitFor(() -> billingLog().contains("Billing service unavailable on device."));
        assertTrue(billingLog().contains("Starting in-app billing setup."));
        // About 500 ms of sleep and idle passes, so late callbacks get the chance to act before
        // the test asserts that nothing happened.
        for (int i = 0; i < 10; i++) { Thread.sleep(50); AppDriver.idle(); }
        // No activity was started, no dialog shown, the button still reads "buy now", and no
        // expiry was stored.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app.activity).getNextStartedActivity());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.activity.getString(R.string.button_buynow), ((Button) app.activity.findViewById(R.id.buttonBuyNow)).getText().toString());
        assertFalse(prefs(app).contains("expired_time_stamp"));
    }

    @Test
    public void emailSignUpLogInAndForgotPasswordWithTheirFormChecks() {
        // A random address, so each run signs up a new user.
        String email = "mail" + new Random().nextInt(1000000000) + "@example.com";
        AppDriver app = startUnpaid();
        app.navHost().getNavController().navigate(R.id.action_global_navigation_member);
        AppDriver.idle();
        assertEquals(R.id.navigation_member_signin, app.currentDestination());

        // Sign up: agreement not ticked, then mismatched confirmation, then the agreement screen.
        app.tap(R.id.buttonRegisterNewUser);
        assertEquals(R.id.navigation_member_signup, app.currentDestination());
        MemberSignUpFragment signUp = (MemberSignUpFragment) app.currentFragment();
        signUp._binding.emailField.setText(email);
        signUp._binding.passwordField.setText("secret1");
        signUp._binding.confirmPasswordField.setText("secret2");
        // The agreement box starts ticked, so this first tap unticks it.
        assertTrue(signUp._binding.agreeCheckBox.isChecked());
        app.tap(R.id.checkBoxAgree);
        app.tap(R.id.buttonSignUp);
        // With the box unticked and the passwords not matching, the agreement message is the one
        // shown.
        assertEquals(app.activity.getString(R.string.msg_member_noagreememberagreement), waitForDialog());
        app.tap(R.id.checkBoxAgree);
        app.tap(R.id.buttonSignUp);
        // Once the box is ticked again, the mismatch is reported.
        assertEquals(app.activity.getString(R.string.msg_member_passworddonotmatchconfirmpassword), waitForDialog());
        app.tap(R.id.textViewMembershipAgreement);
        assertEquals(R.id.navigation_membership_agreement, app.currentDestination());
        assertEquals(app.activity.getString(R.string.app_membership_agreement),
                ((TextView) app.activity.findViewById(R.id.editText)).getText().toString());
        app.navHost().getNavController().navigateUp();
        AppDriver.idle();
        // After navigating back, the form is fetched and filled again, and the box's state is not
        // assumed.
        signUp = (MemberSignUpFragment) app.currentFragment();
        signUp._binding.emailField.setText(email);
        signUp._binding.passwordField.setText("secret1");
        signUp._binding.confirmPasswordField.setText("secret1");
        if (!signUp._binding.agreeCheckBox.isChecked()) app.tap(R.id.checkBoxAgree);
        app.tap(R.id.buttonSignUp);
        assertEquals(app.activity.getString(R.string.msg_memberregisternewuser_success), waitForDialog());
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_info);
        assertEquals(email, ParseUser.getCurrentUser().getEmail());

        // Log out; log in with an empty password, then a bad e-mail, then right.
        AppDriver.waitFor(() -> app.activity.findViewById(R.id.buttonLogout).isEnabled());
        app.tap(R.id.buttonLogout);
        assertEquals(app.activity.getString(R.string.msg_memberlogout_success), waitForDialog());
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signin);
        MemberLoginFragment login = (MemberLoginFragment) app.currentFragment();
        // On this screen secondEdit holds the e-mail and firstEdit the password. A valid e-mail
        // with no password gets the blank-password message.
        login.binding.secondEdit.setText(email);
        app.tap(R.id.buttonSignIn);
        assertEquals(app.activity.getString(R.string.msg_member_passwordisblank), waitForDialog());
        login.binding.secondEdit.setText("not-an-address");
        login.binding.firstEdit.setText("secret1");
        app.tap(R.id.buttonSignIn);
        // A password with an address that has no @ gets the invalid e-mail message.
        assertEquals(app.activity.getString(R.string.msg_member_emailisnotvaild), waitForDialog());
        login.binding.secondEdit.setText(email);
        app.tap(R.id.buttonSignIn);
        assertEquals(app.activity.getString(R.string.msg_memberlogin_success), waitForDialog());
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_info);

        // Forgot password (signed out): a bad e-mail, then the reset request.
        app.tap(R.id.buttonLogout);
        waitForDialog();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signin);
        app.tap(R.id.buttonForgotPassword);
        assertEquals(R.id.navigation_member_forgotpassword, app.currentDestination());
        MemberForgotPasswordFragment forgot = (MemberForgotPasswordFragment) app.currentFragment();
        // "mail@" is rejected before any reset request is sent.
        forgot._binding.editText.setText("mail@");
        app.tap(R.id.buttonForgotPassword);
        assertEquals(app.activity.getString(R.string.msg_member_emailisnotvaild), waitForDialog());
        forgot._binding.editText.setText(email);
        app.tap(R.id.buttonForgotPassword);
        assertEquals(app.activity.getString(R.string.msg_memberforgotpassword_success), waitForDialog());
    }

    @Test
    public void jfyPhoneAndValidateCodeRules() {
        AppDriver app = startUnpaid();
        app.tapTab(R.id.navigation_my);
        app.tap(R.id.lineAccountInfo);
        assertEquals(R.id.navigation_member_signin_jfy, app.currentDestination());
        MemberLoginFragmentJFY login = (MemberLoginFragmentJFY) app.currentFragment();
        // Ten digits starting with 2 are rejected at sign-in.
        login.binding.secondEditText.setText("2390000111");
        login.binding.firstEditText.setText("secret1");
        app.tap(R.id.buttonSignIn);
        assertEquals(app.activity.getString(R.string.msg_member_phonenumberisnotvaild), waitForDialog());

        app.tap(R.id.buttonRegisterNewUser);
        MemberSignUpFragmentJFYStep1 step1 = (MemberSignUpFragmentJFYStep1) app.currentFragment();
        // Ten digits are rejected when sending the code. The next line gives eleven, so the send
        // passes and the code check is reached.
        step1._binding.firstField.setText("1390000111");
        step1._binding.primaryButton.performClick();
        assertEquals(app.activity.getString(R.string.msg_member_phonenumberisnotvaild), waitForDialog());
        step1._binding.firstField.setText("13900001111");
        step1._binding.secondaryButton.performClick();
        // A blank validate code: the code shows its password-blank message here.
        assertEquals(app.activity.getString(R.string.msg_member_passwordisblank), waitForDialog());
        // The blank code keeps the screen on step 1.
        assertEquals(R.id.navigation_member_signup_jfy_step1, app.currentDestination());
    }

    @Test
    public void payResultBroadcastReachesTheOrderScreen() throws Exception {
        signUpThroughParse();
        AppDriver app = startUnpaid();
        app.navHost().getNavController().navigate(R.id.navigation_store);
        AppDriver.idle();
        app.tap(R.id.buttonViewPrice);
        StoreOrderFragment order = (StoreOrderFragment) app.currentFragment();
        // Types 1, 2 and 0, each with an empty message and no stored expiry, all set the order
        // view model's subscription back to false. Setting it to true first makes each broadcast's
        // effect visible.
        for (int type : new int[] {1, 2, 0}) {
            order.getOrderViewModel().isSubscribed.setValue(true);
            app.activity.sendBroadcast(new Intent("boardcast_action_transaction")
                    .putExtra("boardcast_action_transaction_type", type)
                    .putExtra("boardcast_action_transaction_message", ""));
            AppDriver.idle();
            assertEquals(Boolean.FALSE, order.getOrderViewModel().isSubscribed.getValue());
        }
        Button buy = app.activity.findViewById(R.id.buttonBuyNow);
        assertEquals(Boolean.FALSE, order.getSharedViewModel().isSubscribed.getValue());
        // After these broadcasts, the shared view model is unsubscribed too and the buy button
        // stays usable.
        assertTrue(buy.isEnabled());

        // The paid path: handlePurchase writes the expiry, then sends success; the screen refreshes.
        prefs(app).edit().putLong("expired_time_stamp", System.currentTimeMillis() / 1000 + 31622400L).commit();
        // A failure broadcast leaves the subscription false even with an expiry stored.
        app.activity.sendBroadcast(new Intent("boardcast_action_transaction")
                .putExtra("boardcast_action_transaction_type", 1).putExtra("boardcast_action_transaction_message", "failed"));
        AppDriver.idle();
        assertEquals(Boolean.FALSE, order.getSharedViewModel().isSubscribed.getValue());
        // The success broadcast makes the screen read the stored expiry. The subscription becomes
        // true, and the buy button is disabled and shows the upgraded text.
        app.activity.sendBroadcast(new Intent("boardcast_action_transaction")
                .putExtra("boardcast_action_transaction_type", 0).putExtra("boardcast_action_transaction_message", ""));
        AppDriver.idle();
        assertEquals(Boolean.TRUE, order.getSharedViewModel().isSubscribed.getValue());
        assertFalse(buy.isEnabled());
        assertEquals(app.activity.getString(R.string.text_store_haveupgraded), buy.getText().toString());
    }
}
