/*
 * Runs the phone-number member flows end to end against a Parse server and its test route for SMS
 * codes. These flows are the two-step sign-up, the licence panel, logging out and in, and
 * resetting the password. A second test places an order from the upgrade screen and checks that it
 * stays unpaid. Each test starts with no current Parse user. The dialog helpers share the last
 * dialog they read, so each wait returns only for a dialog that newly appeared. Taps go through
 * AppDriver or the click helper, which idle afterwards so listeners and navigation run before the
 * next assertion.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/** The member jobs (JFY build): sign up by phone, licence refresh, log out, log in, reset password. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * The dialog that the last waitForDialog returned. tapOk clicks this one. It is reset before
     * each test, so a dialog left from another test is never taken as new.
     */
    private static AlertDialog lastDialog;

    @Before
    public void signedOut() {
        // The account row must open the sign-in screen, so no signed-in user may carry over from
        // an earlier test.
        ParseUser.logOut();
        lastDialog = null;
    }

    /** Starts the app unpaid (lifecycle 2.3.1's view model factory keeps the first test's Application). */
    private static AppDriver startUnpaid() {
        AppDriver app = new AppDriver();
        app.unpaid();
        return app;
    }

    /** Waits for a new message dialog and returns its text. */
    private static String waitForDialog() {
        // Keeping the previous dialog makes the wait need a different dialog that is showing.
        // Without it, the dialog from the step before would end the wait at once.
        AlertDialog before = lastDialog;
        AppDriver.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && d.isShowing();
        });
        lastDialog = ShadowAlertDialog.getLatestAlertDialog();
        // AlertDialog puts its message in the android.R.id.message view, so this reads the text
        // the app passed to the dialog.
        return ((TextView) lastDialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void tapOk() {
        // Needs a prior waitForDialog. It clicks OK on that dialog and then idles, so the app's OK
        // handler runs before the next step.
        lastDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static String smsCode(String phone) throws Exception {
        // Asks the local backend's test route for the code last sent to this number. The digits go
        // into the query as they are.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/test/sms_code?phone_number=" + phone).openConnection();
        try (InputStream in = c.getInputStream()) {
            String json = new String(in.readAllBytes(), "UTF-8");
            // Keeps only the digits of the "code" string field. For example, a body
            // {"code":"482913"} gives "482913". When nothing matches, replaceAll returns the body
            // unchanged, and the code check then fails.
            return json.replaceAll(".*\"code\":\"([0-9]+)\".*", "$1");
        }
    }

    /**
     * For views reached through a fragment binding rather than by id. It clicks the view and then
     * idles.
     */
    private static void click(View view) {
        view.performClick();
        AppDriver.idle();
    }

    @Test
    public void signUpByPhoneThenLicenceLogoutLoginAndPasswordReset() throws Exception {
        // "139" plus eight zero-padded random digits gives 11 digits. For example, nextInt giving
        // 4521 makes 13900004521. Each run therefore most likely signs up a new user.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        AppDriver app = startUnpaid();
        app.tapTab(R.id.navigation_my);
        app.tap(R.id.lineAccountInfo);
        assertEquals(R.id.navigation_member_signin_jfy, app.currentDestination());

        // Sign up, step 1: the code is sent to the phone and checked.
        app.tap(R.id.buttonRegisterNewUser);
        assertEquals(R.id.navigation_member_signup_jfy_step1, app.currentDestination());
        MemberSignUpFragmentJFYStep1 step1 = (MemberSignUpFragmentJFYStep1) app.currentFragment();
        // Fields are filled through the fragment's binding, which the test reads directly.
        step1._binding.firstField.setText(phone);
        click(step1._binding.primaryButton);
        // This message is a literal in the app, not a string resource, so it is compared as text.
        assertEquals("The validate code has been sent.", waitForDialog());
        tapOk();
        // The code is fetched only after the send is confirmed by the dialog, so the backend
        // already holds it.
        step1._binding.secondField.setText(smsCode(phone));
        click(step1._binding.secondaryButton);
        // Moving to step 2 waits on the code check, so the test polls instead of asserting
        // straight after the click.
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signup_jfy_step2);

        // Step 2: password, name, e-mail; the agreement is ticked.
        MemberSignUpFragmentJFYStep2 step2 = (MemberSignUpFragmentJFYStep2) app.currentFragment();
        // Step 2 shows the phone number carried over from step 1.
        assertEquals(phone, ((TextView) app.activity.findViewById(R.id.textViewPhoneNumber)).getText().toString());
        step2._binding.passwordField.setText("secret1");
        step2._binding.confirmPasswordField.setText("secret1");
        step2._binding.usernameField.setText("Test Member");
        step2._binding.emailField.setText("member@example.com");
        // The agreement box is ticked by default. Sign-up relies on that, because the test never
        // taps it.
        assertTrue(step2._binding.rememberCheckBox.isChecked());
        app.tap(R.id.buttonSignUp);
        assertEquals(app.activity.getString(R.string.msg_memberregisternewuser_success), waitForDialog());
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_info_jfy);
        // The Parse username of the new member is the phone number, not the name typed in step 2.
        assertEquals(phone, ParseUser.getCurrentUser().getUsername());

        // The licence server refuses: the not-pro part shows.
        AppDriver.waitFor(() -> app.activity.findViewById(R.id.buttonRefreshLicense).isEnabled());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.linelayoutLicenseInfoNoPro).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.linelayoutLicenseInfoPro).getVisibility());

        // Log out, then log in again.
        app.tap(R.id.buttonLogout);
        assertEquals(app.activity.getString(R.string.msg_memberlogout_success), waitForDialog());
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signin_jfy);
        MemberLoginFragmentJFY login = (MemberLoginFragmentJFY) app.currentFragment();
        login.binding.secondEditText.setText(phone);
        login.binding.firstEditText.setText("secret1");
        app.tap(R.id.buttonSignIn);
        assertEquals(app.activity.getString(R.string.msg_memberlogin_success), waitForDialog());
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_info_jfy);

        // Reset the password (after logging out), then log in with the new one.
        app.tap(R.id.buttonLogout);
        // This logout's message was already checked above. Here it is only read and dismissed.
        waitForDialog();
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signin_jfy);
        app.tap(R.id.buttonForgotPassword);
        assertEquals(R.id.navigation_member_forgotpassword_jfy_step1, app.currentDestination());
        // Sign-in was left for this screen, so the fragments are taken from currentFragment each
        // time rather than reused.
        MemberForgotPasswordFragmentJFYStep1 forgot1 = (MemberForgotPasswordFragmentJFYStep1) app.currentFragment();
        forgot1._binding.editTextFirst.setText(phone);
        // On this screen the negative button sends the code and the positive button checks it.
        click(forgot1._binding.buttonNegative);
        assertEquals("The validate code has been sent.", waitForDialog());
        tapOk();
        forgot1._binding.editTextSecond.setText(smsCode(phone));
        click(forgot1._binding.buttonPositive);
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_forgotpassword_jfy_step2);
        MemberForgotPasswordFragmentJFYStep2 forgot2 = (MemberForgotPasswordFragmentJFYStep2) app.currentFragment();
        forgot2._binding.passwordInput.setText("secret2");
        forgot2._binding.confirmInput.setText("secret2");
        // On step 2 this id is the submit button for the new password.
        app.tap(R.id.buttonForgotPassword);
        assertEquals(app.activity.getString(R.string.msg_memberforgotpassword_success), waitForDialog());
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_signin_jfy);
        // The sign-in screen was opened again after the reset, so the fragment and its binding are
        // fetched anew.
        login = (MemberLoginFragmentJFY) app.currentFragment();
        login.binding.secondEditText.setText(phone);
        login.binding.firstEditText.setText("secret2");
        app.tap(R.id.buttonSignIn);
        assertEquals(app.activity.getString(R.string.msg_memberlogin_success), waitForDialog());
        tapOk();
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_member_info_jfy);
        assertNotNull(ParseUser.getCurrentUser());
    }

    @Test
    public void jfyOrderReachesThePreorderEndpointAndStaysUnpaid() throws Exception {
        // A Parse sign-up makes this user the current user, so the order screen opens signed in.
        ParseUser user = new ParseUser();
        user.setUsername("store" + new Random().nextInt(1000000000));
        user.setPassword("secret1");
        user.signUp();
        AppDriver app = startUnpaid();
        app.tapTab(R.id.navigation_my);
        app.tap(R.id.lineUpgradeToPro);
        assertEquals(R.id.navigation_store_jfy, app.currentDestination());
        app.tap(R.id.buttonViewPrice);
        assertEquals(R.id.navigation_store_order_jfy, app.currentDestination());
        StoreOrderFragmentJFY order = (StoreOrderFragmentJFY) app.currentFragment();
        // Prices reach the shared view model after a request. Waiting for the lifetime price makes
        // sure they are loaded before a plan is chosen.
        AppDriver.waitFor(() -> "198.00".equals(order.getSharedViewModel().lifetimePrice.getValue()));
        order.binding.editText.setText("13900001111");
        app.tap(R.id.radioButtonLifetime);
        app.tap(R.id.radioButtonAlipay);
        // These are the planType and pageIndex values the shared view model must hold after the
        // lifetime plan and this payment option are picked.
        assertEquals(Integer.valueOf(2), order.getSharedViewModel().planType.getValue());
        assertEquals(Integer.valueOf(5), order.getSharedViewModel().pageIndex.getValue());
        app.tap(R.id.buttonBuyNow);
        // Loading turning false marks the end of the order request, so the toast can be read.
        AppDriver.waitFor(() -> Boolean.FALSE.equals(order.getSharedViewModel().loading.getValue()));
        // With this payment option, the unpaid result is shown as a toast and the subscription
        // stays false.
        assertEquals("Online payment is not available here: the order stays unpaid.", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, order.getSharedViewModel().isSubscribed.getValue());

        // The other payment option reports the same text, but in a dialog instead of a toast.
        app.tap(R.id.radioButtonWeChatPay);
        app.tap(R.id.buttonBuyNow);
        assertEquals("Online payment is not available here: the order stays unpaid.", waitForDialog());
    }
}
