/*
 * Runs the file manager, the recorder and the player through the real activity under Robolectric.
 * Before each test, three silent WAVs of 2, 1 and 3 seconds are written to the files directory, so
 * the list's names, durations and sort orders are known in advance. The helpers lay the
 * RecyclerView out at a fixed size to read its rows, drive popup menus through their listener, and
 * simulate taps and long presses with raw touch events. Player and recorder states are read from
 * the audio libraries as integers: 1 while running, 2 when paused and 0 when stopped. The player
 * tests navigate straight to the player with a path argument and check what it hands back to the
 * editor.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The files tab's jobs (list, sort, play, rename, share, delete one, delete several), the recorder
 * (record, pause, continue, stop, rename the output, send to the editor) and the player (play,
 * pause, use), run from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    private Application app;

    @Before
    public void files() throws Exception {
        // The same application context serves the file writes here and the activity each test
        // starts later, so the files exist before the list first loads.
        app = ApplicationProvider.getApplicationContext();
        // Durations 2, 1 and 3 s make name order (alpha, beta, gamma) differ from duration order
        // (gamma, alpha, beta).
        writeWav(new File(app.getFilesDir(), "alpha.wav"), 2.0);
        writeWav(new File(app.getFilesDir(), "beta.wav"), 1.0);
        writeWav(new File(app.getFilesDir(), "gamma.wav"), 3.0);
    }

    /** A silent 8 kHz mono 16-bit WAV of the given length. */
    static void writeWav(File file, double seconds) throws IOException {
        int rate = 8000;
        // For example, 2.0 s gives 16000 samples, that is 32000 data bytes.
        int samples = (int) (rate * seconds);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, while WAV fields are little-endian, so every
            // number is byte-reversed. The RIFF size is the 36 header bytes after this field plus
            // the data, so 32036 for the 2.0 s file.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format 1 is PCM, followed by a channel count of 1.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            // Byte rate is rate × 2 bytes per mono 16-bit frame, so 16000; the next field is the
            // block align of 2.
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            // All-zero samples, so the file is silent but has the stated length.
            out.write(new byte[samples * 2]);
        }
    }

    private static RecyclerView list(AppDriver driver) {
        return driver.activity.findViewById(R.id.recyclerView);
    }

    private static List<String> rowNames(AppDriver driver) {
        RecyclerView rv = list(driver);
        // Under Robolectric the list is not laid out on its own, so it is measured and laid out at
        // 1080×1920; only the attached children are read, which is enough for the three short
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.textViewFileName)).getText().toString());
        }
        return names;
    }

    private static View row(AppDriver driver, String name) {
        RecyclerView rv = list(driver);
        // This call is made only for its layout side effect, so the rows exist before the search.
        rowNames(driver);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textViewFileName)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static void clickPopupItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The listener is invoked directly with the menu's item, since the shadow popup is never
        // shown on screen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppDriver.idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void longPress(RecyclerView rv, View row) {
        long down = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper is advanced past the long-press timeout with 100 ms to spare, so the
        // long press fires before ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long up = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    @Test
    public void listsSortsPlaysRenamesSharesAndDeletes() {
        AppDriver driver = new AppDriver();
        driver.tapTab(R.id.navigation_filemanager);
        // The list starts in name order, and the 2.0 s file's duration shows as 00:00:02:000.
        assertEquals(List.of("alpha.wav", "beta.wav", "gamma.wav"), rowNames(driver));
        assertEquals("00:00:02:000", ((TextView) row(driver, "alpha.wav").findViewById(R.id.textViewDuration)).getText().toString());

        // Sort by duration, descending.
        driver.activity.findViewById(R.id.button_sort).performClick();
        clickPopupItem(R.id.menu_item_sort_by_duration_descent);
        // Descending duration: gamma (3 s), alpha (2 s), beta (1 s).
        assertEquals(List.of("gamma.wav", "alpha.wav", "beta.wav"), rowNames(driver));

        // Play the row tapped, then stop it with a second tap.
        row(driver, "alpha.wav").performClick();
        AppDriver.idle();
        // Status 1 means playing, and the row's name is shown in the player panel; a second tap on
        // the same row brings the status back to 0.
        assertEquals(1, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        assertTrue(driver.visibleTexts().contains("alpha.wav"));
        row(driver, "alpha.wav").performClick();
        AppDriver.idle();
        assertEquals(0, JGTAudioPlayerLib.getInstance().GetPlayerStatus());

        // Refresh reloads by name.
        driver.activity.findViewById(R.id.button_refresh).performClick();
        AppDriver.idle();
        // Refresh puts the list back in name order after the duration sort.
        assertEquals(List.of("alpha.wav", "beta.wav", "gamma.wav"), rowNames(driver));

        // Rename beta.wav to delta.wav.
        row(driver, "beta.wav").findViewById(R.id.buttonMore).performClick();
        clickPopupItem(R.id.menu_item_rename);
        AlertDialog rename = latestAlert();
        EditText nameField = findEditTexts(rename.getWindow().getDecorView()).get(0);
        // The rename field is prefilled with the name without its .wav extension, and the new name
        // gets the extension back, as the delta.wav file shows.
        assertEquals("beta", nameField.getText().toString());
        nameField.setText("delta");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(new File(app.getFilesDir(), "delta.wav").exists());
        assertFalse(new File(app.getFilesDir(), "beta.wav").exists());
        assertEquals(List.of("alpha.wav", "delta.wav", "gamma.wav"), rowNames(driver));

        // Share alpha.wav through the FileProvider.
        row(driver, "alpha.wav").findViewById(R.id.buttonMore).performClick();
        clickPopupItem(R.id.menu_item_share);
        Intent chooser = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garnerex.app.android.jfyaudioeditor.fileprovider", stream.getAuthority());

        // Delete gamma.wav alone.
        row(driver, "gamma.wav").findViewById(R.id.buttonMore).performClick();
        clickPopupItem(R.id.menu_item_delete);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(new File(app.getFilesDir(), "gamma.wav").exists());
        // Deleting a single file removes it from disk and from the list, leaving name order.
        assertEquals(List.of("alpha.wav", "delta.wav"), rowNames(driver));

        // Select both by long press and a tap, then delete them from the action mode.
        TabFileManagerFragment fragment = (TabFileManagerFragment) driver.currentFragment();
        RecyclerView rv = list(driver);
        longPress(rv, row(driver, "alpha.wav"));
        // The long press selects alpha.wav without starting playback.
        assertEquals(1, fragment.selectionTracker.getSelection().size());
        assertEquals(0, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        View delta = row(driver, "delta.wav");
        long t = SystemClock.uptimeMillis();
        float x = delta.getLeft() + delta.getWidth() / 2f, y = delta.getTop() + delta.getHeight() / 2f;
        // Once selection mode is on, a plain tap (down, then up 50 ms later) adds the row to the
        // selection instead of playing it.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
        assertEquals(2, fragment.selectionTracker.getSelection().size());
        assertTrue(row(driver, "delta.wav").isActivated());
        // The delete item of the action mode is looked up in the window's decor view, because it
        // sits in the action bar rather than in the fragment.
        View deleteAction = driver.activity.getWindow().getDecorView().findViewById(R.id.menu_item_delete);
        assertNotNull("action mode delete item", deleteAction);
        deleteAction.performClick();
        AppDriver.idle();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(new File(app.getFilesDir(), "alpha.wav").exists());
        assertFalse(new File(app.getFilesDir(), "delta.wav").exists());
        // After confirming, both files are gone, the list is empty and the selection is cleared.
        assertEquals(List.of(), rowNames(driver));
        assertFalse(fragment.selectionTracker.hasSelection());
    }

    @Test
    public void recorderRecordsPausesStopsRenamesAndSendsToTheEditor() throws Exception {
        // The microphone permission is granted up front so the record button starts recording
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver driver = new AppDriver();
        Bundle args = new Bundle();
        args.putInt("bundle_mode", 0);
        // Mode 0 opens the recorder in the mode that shows "Insert to editor".
        driver.navHost().getNavController().navigate(R.id.action_navigation_editor_to_fragment_recorder, args);
        AppDriver.idle();
        assertTrue(driver.currentFragment() instanceof RecorderFragment);
        assertTrue(driver.visibleTexts().contains("Insert to editor"));

        // Display mode: the wave view's context menu offers wave, tick and ring.
        com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioDisplayWaveView wave = driver.activity.findViewById(R.id.audio_display_view);
        com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(driver.activity);
        wave.createContextMenu(menu);
        // The wave view's context menu has three items; choosing ring sets displayMode to 2.
        assertEquals(3, menu.size());
        driver.activity.onMenuItemSelected(android.view.Window.FEATURE_CONTEXT_MENU, menu.findItem(R.id.display_mode_ring));
        assertEquals(2, wave.displayMode);

        // Output name and format: "take1" as WAV.
        driver.activity.findViewById(R.id.buttonRename).performClick();
        AppDriver.idle();
        AlertDialog rename = latestAlert();
        findEditTexts(rename.getWindow().getDecorView()).get(0).setText("take1");
        Spinner format = rename.findViewById(R.id.spinner_output_format);
        // Spinner position 4 is the format that produces a .wav name, as the shown output name
        // take1.wav confirms.
        format.setSelection(4);
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(driver.visibleTexts().contains("take1.wav"));

        View record = driver.activity.findViewById(R.id.button_record);
        View pause = driver.activity.findViewById(R.id.button_pause);
        View stop = driver.activity.findViewById(R.id.button_stop);
        record.performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioRecorderLib.instance.GetRecorderStatus());
        assertFalse(record.isEnabled());
        assertTrue(pause.isEnabled());
        // Real time must pass for the recorder to capture anything, so a length of more than 44
        // bytes (a bare WAV header) is expected after stop.
        Thread.sleep(300);
        pause.performClick();
        AppDriver.idle();
        assertEquals(2, JGTAudioRecorderLib.instance.GetRecorderStatus());
        // While paused, record is enabled again, and pressing it continues the same take (status
        // 1).
        assertTrue(record.isEnabled());
        record.performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioRecorderLib.instance.GetRecorderStatus());
        Thread.sleep(300);
        stop.performClick();
        AppDriver.idle();
        assertEquals(0, JGTAudioRecorderLib.instance.GetRecorderStatus());
        File take = new File(app.getFilesDir(), "take1.wav");
        assertTrue(take.exists());
        assertTrue(take.length() > 44);

        // The same name again asks to overwrite; yes records over it.
        record.performClick();
        AppDriver.idle();
        // Recording to an existing take1.wav first shows an overwrite dialog; the positive answer
        // starts recording (status 1).
        androidx.appcompat.app.AlertDialog overwrite = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        overwrite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioRecorderLib.instance.GetRecorderStatus());
        stop.performClick();
        AppDriver.idle();
        assertTrue(take.exists());

        driver.activity.findViewById(R.id.button_insert_to_editor).performClick();
        AppDriver.idle();
        // Insert to editor returns to the editor destination.
        assertEquals(R.id.navigation_editor, driver.currentDestination());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringFiles() {
        AppDriver driver = new AppDriver();
        driver.tapTab(R.id.navigation_filemanager);
        TabFileManagerFragment files = (TabFileManagerFragment) driver.currentFragment();
        row(driver, "alpha.wav").performClick();
        AppDriver.idle();
        // The top button plays the next file in name order, index 1 (beta.wav); the bottom button
        // goes back to index 0 (alpha.wav).
        files.binding.topButton.performClick();
        AppDriver.idle();
        assertEquals(1, files.getFileManagerViewModel().currentIndex);
        assertTrue(files.getFileManagerViewModel().getCurrentFilename().endsWith("beta.wav"));
        assertEquals(1, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        files.binding.bottomButton.performClick();
        AppDriver.idle();
        assertEquals(0, files.getFileManagerViewModel().currentIndex);
        assertTrue(files.getFileManagerViewModel().getCurrentFilename().endsWith("alpha.wav"));
    }

    /**
     * Navigates straight to the player with the file path, an item name and a mode, as the catalog
     * screens do; the tests use mode 2 for a track and mode 1 for an effect.
     */
    private static AppDriver openPlayer(File file, int mode) {
        AppDriver driver = new AppDriver();
        Bundle args = new Bundle();
        args.putString("bundle_value", file.getAbsolutePath());
        args.putString("bundle_value2", "item");
        args.putInt("bundle_value3", mode);
        driver.navHost().getNavController().navigate(R.id.navigation_player, args);
        AppDriver.idle();
        assertTrue(driver.currentFragment() instanceof PlayerFragment);
        return driver;
    }

    @Test
    public void recorderWithoutMicrophonePermissionOffersTheAppSettings() {
        // With the permission not granted and a rationale requested, record must not start and
        // instead asks with the allow-record message.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        AppDriver driver = new AppDriver();
        driver.navHost().getNavController().navigate(R.id.action_navigation_editor_to_fragment_recorder, new Bundle());
        AppDriver.idle();
        driver.activity.findViewById(R.id.button_record).performClick();
        AppDriver.idle();
        assertEquals(0, JGTAudioRecorderLib.instance.GetRecorderStatus());
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(driver.activity.getString(R.string.msg_prompt_allow_record_permission),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive answer opens this app's details page in the system settings.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent settings = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void playerPlaysPausesAndHandsTheTrackToTheEditor() throws Exception {
        File track = new File(app.getCacheDir(), "track.wav");
        writeWav(track, 2.0);
        AppDriver driver = openPlayer(track, 2);
        assertTrue(driver.visibleTexts().contains("00:00:02:000"));
        View play = driver.activity.findViewById(R.id.button_play);
        View pause = driver.activity.findViewById(R.id.button_pause);
        View stop = driver.activity.findViewById(R.id.button_stop);
        // Before playing, only play is enabled; while playing, pause and stop are enabled; after
        // pause, play is enabled again.
        assertTrue(play.isEnabled());
        assertFalse(pause.isEnabled());

        play.performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        assertFalse(play.isEnabled());
        assertTrue(pause.isEnabled());
        assertTrue(stop.isEnabled());
        pause.performClick();
        AppDriver.idle();
        assertEquals(2, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        assertTrue(play.isEnabled());
        play.performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioPlayerLib.getInstance().GetPlayerStatus());

        Bundle[] received = new Bundle[1];
        // The listener under the sound-track result key captures the Bundle the player sends the
        // editor when Use is tapped.
        driver.navHost().getChildFragmentManager().setFragmentResultListener(
                "request_key_dialog_result_insertcloud_soundtrack", driver.activity, (key, bundle) -> received[0] = bundle);
        driver.activity.findViewById(R.id.button_use).performClick();
        AppDriver.idle();
        // Use stops playback, returns to the editor and hands over the track's absolute path as
        // bundle_full_filename.
        assertEquals(0, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        assertEquals(R.id.navigation_editor, driver.currentDestination());
        assertNotNull(received[0]);
        assertEquals(track.getAbsolutePath(), received[0].getString("bundle_full_filename"));
    }

    @Test
    public void playerStopLeavesTheScreen() throws Exception {
        File effect = new File(app.getCacheDir(), "effect.wav");
        writeWav(effect, 1.0);
        AppDriver driver = openPlayer(effect, 1);
        driver.activity.findViewById(R.id.button_play).performClick();
        AppDriver.idle();
        assertEquals(1, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        driver.activity.findViewById(R.id.button_stop).performClick();
        AppDriver.idle();
        assertEquals(0, JGTAudioPlayerLib.getInstance().GetPlayerStatus());
        // In mode 1, stop both ends playback and leaves the player for the editor.
        assertEquals(R.id.navigation_editor, driver.currentDestination());
    }

    /**
     * A depth-first search in child order, so index 0 is the first EditText in the dialog's
     * layout.
     */
    private static List<EditText> findEditTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(findEditTexts(group.getChildAt(i)));
        }
        return found;
    }
}
