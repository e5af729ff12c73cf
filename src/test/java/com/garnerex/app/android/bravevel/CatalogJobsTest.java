/*
 * Drives the sound-effect catalog end to end against the local backend: openSoundEffects walks
 * from an imported tone through the paid edit sheet to the effects list of the first subcatalog of
 * the second root, and both tests start from that list. The first test adds a backend record,
 * refreshes, downloads a seeded effect into the cache, plays it and inserts it into the editor.
 * The second points the download root at two failing addresses in turn and checks that the list
 * stays and the cache is untouched. Every list is filled asynchronously, so each step waits for a
 * row count before clicking.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import app.bravevel.AppNameProvider;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The sound-effect catalog against the local backend, from the editor's edit sheet (the track catalog: EditorJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest extends EditorTestBase {
    /** A project, paid (the cloud commands are pro), edit sheet -> insert from cloud -> the second root -> its first subcatalog. */
    private void openSoundEffects() throws Exception {
        // importTone returns only once the editor shows the two-second tone (zoom 2.0), so the
        // edit sheet opens on a loaded project; paid then unlocks the pro cloud command.
        importTone();
        app.paid();
        command(R.id.button_editcommands_insertfromcloud);
        assertEquals(R.id.navigation_sound_effect_catalog, app.currentDestination());
        // The root list loads asynchronously from the backend, so the test waits for its two rows
        // before reading or clicking any of them.
        AppDriver.waitFor(() -> ((ListView) app.activity.findViewById(R.id.listView)).getCount() == 2);
        ListView list = app.activity.findViewById(R.id.listView);
        assertEquals("生活", list.getItemAtPosition(0).toString());
        // Position 1 is the second root; the first root, at position 0, is only checked by name
        // above.
        list.performItemClick(null, 1, 1);
        AppDriver.idle();
        assertEquals(R.id.navigation_sound_effect_subcatalog, app.currentDestination());
        // The subcatalog list loads the same way, and position 0 opens the first subcatalog's
        // effect list.
        AppDriver.waitFor(() -> ((ListView) app.activity.findViewById(R.id.listView)).getCount() == 2);
        ((ListView) app.activity.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        AppDriver.idle();
        assertEquals(R.id.navigation_sound_effects, app.currentDestination());
        AppDriver.waitFor(() -> ((ListView) app.activity.findViewById(R.id.listView)).getCount() == 2);
    }

    @Test
    public void soundEffectCatalogDownloadsTheEffectAndUseInsertsItIntoTheEditor() throws Exception {
        openSoundEffects();
        // Refresh reloads: a third effect added to this catalog on the backend shows up.
        String catalog = ((SoundEffectsFragment) app.currentFragment()).getViewModel().fileName;
        String added = Backend.objectId(Backend.post("/classes/SoundEffect", "{\"catelog\":{\"__type\":\"Pointer\",\"className\":\"SoundEffectCatelog\",\"objectId\":\"" + catalog + "\"},\"sort_id\":9,\"name_en\":\"Added\",\"name_gb\":\"Added\"}"));
        try {
            app.tap(R.id.buttonRefresh);
            // Refresh must refetch from the backend: the count rises from the seeded two to three.
            // The finally block deletes the record even if this wait fails, so the backend keeps
            // its two seeded effects for later tests.
            AppDriver.waitFor(() -> ((ListView) app.activity.findViewById(R.id.listView)).getCount() == 3);
        } finally {
            Backend.delete("/classes/SoundEffect/" + added);
        }
        List<Integer> progress = new ArrayList<>();
        ((SoundEffectsFragment) app.currentFragment()).getViewModel().progress.observeForever(progress::add);
        ListView list = app.activity.findViewById(R.id.listView);
        // The list still shows the added row, but it has been deleted on the backend. If it sorts
        // first, position 1 is a seeded effect; otherwise position 0 is. Either way the click
        // avoids the deleted record.
        int seeded = "Added".equals(list.getItemAtPosition(0).toString()) ? 1 : 0;
        list.performItemClick(null, seeded, seeded);
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_player);
        // Progress must have reached 100 before the player opened; the list is printed if it did
        // not.
        assertTrue(progress.toString(), progress.contains(100));
        Bundle args = app.currentFragment().getArguments();
        File cached = new File(args.getString("bundle_value"));
        // The player's bundle_value argument is the downloaded file's path, which must sit
        // directly in the app cache directory.
        assertEquals(app.activity.getCacheDir(), cached.getParentFile());
        // More than 44 bytes means the file holds more than a bare 16-bit PCM WAV header.
        assertTrue(cached.length() > 44);
        long before = JGTBraveVelLib.getInstance().GetEditorSamplesPerChannel();
        app.tap(R.id.button_use);
        assertEquals(R.id.navigation_editor, app.currentDestination());
        // Use inserts the effect asynchronously, so the test waits until the editor's per-channel
        // sample count grows past the value read before the tap.
        AppDriver.waitFor(() -> JGTBraveVelLib.getInstance().GetEditorSamplesPerChannel() > before);
    }

    /** Nothing listens at the download root, or the backend answers 404: the progress panel closes and the list stays, with nothing cached. */
    @Test
    public void failedDownloadClosesTheProgressAndStaysOnTheList() throws Exception {
        openSoundEffects();
        // The number of cache entries before any failed download, compared after each failure to
        // prove that nothing was left behind.
        int cached = app.activity.getCacheDir().list().length;
        String root = AppNameProvider.Companion.getRootPath();
        // The root path is a static setting, so each failing address replaces it for one click
        // only.
        for (String failing : new String[] {"http://127.0.0.1:9/sound", Backend.ROOT + "/missing"}) {
            AppNameProvider.Companion.setRootPath(failing);
            try {
                List<Boolean> downloading = new ArrayList<>();
                ((SoundEffectsFragment) app.currentFragment()).getViewModel().downloading.observeForever(downloading::add);
                ((ListView) app.activity.findViewById(R.id.listView)).performItemClick(null, 1, 1);
                // The first value is the one the observer starts with; the second is the failure's reset.
                AppDriver.waitFor(() -> downloading.size() == 2);
                // Index 0 is the value observeForever delivers at once; index 1 must be the false
                // that closes the progress panel after the failure.
                assertEquals(Boolean.FALSE, downloading.get(1));
            } finally {
                // Restoring the root in finally keeps the next iteration and the following tests
                // on the working backend, even if an assertion fails.
                AppNameProvider.Companion.setRootPath(root);
            }
            AppDriver.idle();
            assertEquals(R.id.navigation_sound_effects, app.currentDestination());
            // The list screen is still current and the cache holds as many entries as before.
            assertEquals(cached, app.activity.getCacheDir().list().length);
        }
    }
}
