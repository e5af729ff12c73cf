/*
 * Walks the first-run consent path. With no stored consent, MainActivity finishes at once and
 * starts the privacy tip screen. The tip screen's buttons open the policy and terms in
 * TextActivity. Its agree button stores consent in preferences and starts MainActivity, which then
 * stays open on the editor tab. Each activity is built by hand from the intent the one before it
 * started, since Robolectric records started activities instead of launching them.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnerex.app.android.jfyaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTipTest {
    @Test
    public void newInstallStartsOnTheTipWhoseAgreeStoresTheConsentAndStartsTheApp() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finishing straight after setup shows that the first launch handed off to the tip screen
        // instead of opening the tabs.
        assertTrue(first.isFinishing());
        Intent tipIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivacyTipJFYActivity.class.getName(), tipIntent.getComponent().getClassName());
        // Built from the recorded intent, so the tip screen gets the same extras the main screen
        // sent.
        PrivacyTipJFYActivity tip = Robolectric.buildActivity(PrivacyTipJFYActivity.class, tipIntent).setup().get();
        tip.findViewById(R.id.buttonPrivacyPolicy).performClick();
        Intent document = shadowOf(tip).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), document.getComponent().getClassName());

        TextActivity text = Robolectric.buildActivity(TextActivity.class, document).setup().get();
        assertEquals(tip.getString(R.string.app_privacy_policy_jfy),
                ((TextView) text.findViewById(R.id.textViewDocument)).getText().toString());
        // The close button finishes the document screen and leaves the tip screen under it.
        text.findViewById(R.id.buttonClose).performClick();
        assertTrue(text.isFinishing());

        tip.findViewById(R.id.buttonTermsOfServices).performClick();
        // For the terms button, only the title extra is checked.
        assertEquals(tip.getString(R.string.title_terms_of_services),
                shadowOf(tip).getNextStartedActivity().getStringExtra(TextActivity.EXTRA_TITLE));

        tip.findViewById(R.id.buttonAgree).performClick();
        // Agreeing writes is_agree_privacy_policy as true to the preference file the main screen
        // reads.
        assertTrue(tip.getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
                .getBoolean("is_agree_privacy_policy", false));
        Intent main = shadowOf(tip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppDriver app = new AppDriver(main);
        assertFalse(app.activity.isFinishing());
        assertTrue(app.currentFragment() instanceof TabEditorFragment);
        // A later launch reads the stored consent and goes straight to the editor tab.
        assertTrue(new AppDriver(new Intent(tip, MainActivity.class)).currentFragment() instanceof TabEditorFragment);

        // Disagree is tested last because it finishes the tip screen.
        tip.findViewById(R.id.buttonDisagree).performClick();
        assertTrue(tip.isFinishing());
    }
}
