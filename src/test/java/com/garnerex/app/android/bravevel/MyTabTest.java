/*
 * Checks the rows of the My tab. Each page opens, and the toolbar's up button returns. The contact
 * rows start dial, mail and chat intents. The output-format setting is stored in preferences and
 * read back. Clearing the cache keeps the clipboard file and refreshes the size label. The update
 * check reports up to date, or opens a download page once a newer version row is posted to the
 * backend. The recommend row shares a text link. Started activities are read from Robolectric's
 * shadow of the activity, where they are recorded instead of launched.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bravevel.AppNameProvider;

import com.garnerex.app.android.jfyaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private AppDriver openMyTab() {
        AppDriver app = new AppDriver();
        app.tapTab(R.id.navigation_my);
        return app;
    }

    private static Intent started(AppDriver app) {
        // getNextStartedActivity takes the intent off the recorded list, so each call sees the
        // next one. When nothing was started, it returns null.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        // A chooser wraps the intent the app built. The inner intent in EXTRA_INTENT is returned,
        // so tests check the real action and data.
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent;
    }

    @Test
    public void aboutPrivacyTermsSettingsAndContactOpenAndGoBack() {
        AppDriver app = openMyTab();
        app.tap(R.id.lineAbout);
        assertEquals(R.id.aboutFragment, app.currentDestination());
        // visibleTexts is searched, so the app name may sit in any shown text view on the about
        // page.
        assertTrue(app.visibleTexts().contains(app.activity.getString(R.string.app_name_jfy)));
        app.tapToolbarUp();
        assertEquals(R.id.navigation_my, app.currentDestination());

        app.tap(R.id.linePrivacyPolicy);
        assertEquals(R.id.navigation_privacy_policy, app.currentDestination());
        // The privacy and terms pages use the same editText id. Each lookup after navigating finds
        // the view of the page now shown.
        EditText privacy = app.activity.findViewById(R.id.editText);
        assertEquals(app.activity.getString(R.string.app_privacy_policy_jfy), privacy.getText().toString());
        app.tapToolbarUp();

        app.tap(R.id.lineTermsOfServices);
        assertEquals(R.id.navigation_terms_of_services, app.currentDestination());
        EditText terms = app.activity.findViewById(R.id.editText);
        assertEquals(app.activity.getString(R.string.app_terms_of_services_jfy), terms.getText().toString());
        app.tapToolbarUp();

        app.tap(R.id.lineContactUs);
        assertEquals(R.id.navigation_contactus, app.currentDestination());
        app.tapToolbarUp();
        assertEquals(R.id.navigation_my, app.currentDestination());
    }

    @Test
    public void contactRowsStartTheDialerMailAndQq() {
        AppDriver app = openMyTab();
        app.tap(R.id.lineContactUs);
        app.tap(R.id.layoutTelphone);
        Intent dial = started(app);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        String phone = ((TextView) app.activity.findViewById(R.id.textViewTelphone)).getText().toString();
        // The expected dial Uri is built from the number the contact page shows, so the test does
        // not fix the number itself.
        assertEquals(Uri.parse("tel:" + phone), dial.getData());

        app.tap(R.id.layoutEmail);
        Intent mail = started(app);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String email = ((TextView) app.activity.findViewById(R.id.textViewEmail)).getText().toString();
        assertEquals(Uri.parse("mailto:" + email), mail.getData());
        assertEquals(app.activity.getString(R.string.msg_contactus_email_template_subject_jfy),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        app.tap(R.id.layoutQQ);
        Intent qq = started(app);
        // Only the URI scheme of the chat intent is checked. The rest of its data is left open.
        assertEquals("mqq", qq.getData().getScheme());
    }

    @Test
    public void outputFormatChoicePersistsForTheEditorsSaves() {
        AppDriver app = openMyTab();
        app.tap(R.id.lineSettings);
        assertEquals(R.id.navigation_settings, app.currentDestination());
        Spinner spinner = app.activity.findViewById(R.id.spinnerOutputFormat);
        // The spinner's items are AudioFormat values, with MP3 selected by default. Its positions
        // follow the enum's ordinals.
        assertEquals(AudioFormat.MP3, spinner.getSelectedItem());
        spinner.setSelection(AudioFormat.WAV.ordinal());
        // Idling lets the spinner's selection listener run before the preference is read.
        AppDriver.idle();
        // After WAV is chosen, the stored int must be 4. AppNameProvider reads the same preference
        // and must give the ".wav" extension that editor saves use.
        assertEquals(4, app.activity.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
                .getInt("output_format", -1));
        assertEquals(".wav", AppNameProvider.Companion.getOutputFormat(app.activity).getExtension());

        app.tapToolbarUp();
        app.tap(R.id.lineSettings);
        Spinner again = app.activity.findViewById(R.id.spinnerOutputFormat);
        // Reopening the settings page shows WAV, so the spinner reads its selection back from the
        // stored preference.
        assertEquals(AudioFormat.WAV, again.getSelectedItem());
    }

    @Test
    public void clearCacheDeletesCacheFilesButTheClipboardAndShowsTheNewSize() throws Exception {
        AppDriver app = new AppDriver();
        File cache = app.activity.getCacheDir();
        File junk = new File(cache, "old.pcm");
        File clipboard = new File(cache, "gt_clipboard_12s1s.pcm");
        // 3 × 1048576 bytes is shown as "(3.00 MB)". Adding the 10-byte clipboard gives 3145738 /
        // 1048576 ≈ 3.00001, which still rounds to 3.00. The files are written before the tab
        // opens, because the label is read at that point.
        try (FileOutputStream out = new FileOutputStream(junk)) { out.write(new byte[3 * 1048576]); }
        try (FileOutputStream out = new FileOutputStream(clipboard)) { out.write(new byte[10]); }
        app.tapTab(R.id.navigation_my);
        assertTrue(app.visibleTexts().contains("(3.00 MB)"));

        // Only old.pcm goes. The 10 clipboard bytes left are under 0.005 MB, so the label reads
        // "(0.00 MB)".
        app.tap(R.id.lineClearCache);
        assertFalse(junk.exists());
        assertTrue(clipboard.exists());
        assertTrue(app.visibleTexts().contains("(0.00 MB)"));
    }

    @Test
    public void updateCheckSaysUpToDateOrOpensTheDownloadPage() throws Exception {
        AppDriver app = openMyTab();
        app.tap(R.id.lineUpdate);
        // With only the versions already on the backend, the check reports up to date.
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.activity.getString(R.string.msg_version_is_uptodate),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The update row is enabled again once the check has finished.
        assertTrue(app.activity.findViewById(R.id.lineUpdate).isEnabled());

        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.garnerex.app.android.jfyaudioeditor";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Robolectric's package manager knows no browser by default. Registering one for this
        // exact VIEW intent gives the download page intent a handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        // Posts a version row with version code 2, so the next check finds a newer version.
        String newer = Backend.post("/classes/VersionApp",
                "{\"app_id\":20007,\"version_code\":2,\"version_name\":\"2.0\",\"sort_id\":2}");
        try {
            app.tap(R.id.lineUpdate);
            // The second check is also asynchronous, so the test waits until an activity start is
            // recorded.
            AppDriver.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
            Intent opened = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(url, opened.getDataString());
        } finally {
            // The row is deleted by the object id taken from the post's reply, even when an
            // assertion fails. Later runs then still see the app as up to date.
            Backend.delete("/classes/VersionApp/" + Backend.objectId(newer));
        }
    }

    @Test
    public void recommendSharesTheStoreLinkAsText() {
        AppDriver app = openMyTab();
        app.tap(R.id.lineRecommendApp);
        Intent send = started(app);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the package name is required in the shared text. The rest of the message is left
        // open.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.garnerex.app.android.jfyaudioeditor"));
    }
}
