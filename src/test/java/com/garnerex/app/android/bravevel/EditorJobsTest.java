/*
 * Drives the editor tab of the running app through the shared base class's helpers (the app
 * driver, the editor view model `vm`, `importTone`, `select`, `command`, `waitSamples`) and checks
 * the outcomes on both the screen and the audio engine. Most tests first import a two-second tone,
 * then run one editing job and wait for the project's sample count or waveform to reach the
 * expected value. Engine work finishes asynchronously, so each check polls with
 * `AppDriver.waitFor` or `waitSamples` instead of asserting straight away. The `saved` helper is
 * shared by the three export tests.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.bravevel.AppNameProvider;
import app.bravevel.TabEditorViewModel;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The editor tab's jobs, from MainActivity through the editor's own buttons, dialogs and pickers. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest extends EditorTestBase {
    @Test
    public void importLocalFileSetsProjectAndTimes() throws Exception {
        importTone();
        // After import the begin field reads one second, the midpoint of the two-second tone, not
        // zero.
        assertEquals("00:00:02:000", text(R.id.editTextDuration));
        assertEquals("00:00:01:000", text(R.id.editTextBegin));
        // End is set before begin, so the new begin of 0.5 stays below the new end of 1.9.
        setTime(R.id.editTextEnd, 1.9);
        setTime(R.id.editTextBegin, 0.5);
        setTime(R.id.editTextPlayingPos, 1.0);
        assertEquals(0.5, vm.getSelectionStart().getValue(), 1e-9);
        assertEquals(1.9, vm.getSelectionEnd().getValue(), 1e-9);
        assertEquals(1.0, vm.getCursorTime().getValue(), 1e-9);
        assertEquals("00:00:00:500", text(R.id.editTextBegin));
        assertEquals("00:00:01:900", text(R.id.editTextEnd));
        assertEquals("00:00:01:000", text(R.id.editTextPlayingPos));

        // The dialog opens at the field's time; seconds + counts on from it.
        app.tap(R.id.editTextBegin);
        // Tapping a time field opens a dialog holding a time view that is preset to the field's
        // current value.
        JGTTimeView begin = ShadowDialog.getLatestDialog().findViewById(R.id.jt_timeview);
        assertEquals("00:00:00:500", begin.timeText.getText().toString());
        // One tap on the seconds plus button moves 0.5 s to 1.5 s, and the positive button writes
        // that back to the field.
        begin.secondPicker.plusButton.performClick();
        AppDriver.positive();
        assertEquals("00:00:01:500", text(R.id.editTextBegin));
    }

    @Test
    public void undecodableImportShowsEngineErrorId() throws Exception {
        File bad = new File(dir, "bad.wav");
        // The file has a .wav name but holds plain text, so the engine fails to decode it.
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        importFile(bad);
        // The message shows the engine's numeric error id, and the project stays at zero samples.
        AppDriver.waitFor(() -> app.visibleTexts().contains("Operation failed (error 2)"));
        assertEquals(0, samples());
    }

    @Test
    public void playPausesAndEmptyProjectRefuses() throws Exception {
        app.tap(R.id.buttonPlayOrPause);
        // With nothing imported, play is refused with a message instead of starting playback.
        assertTrue(app.visibleTexts().contains(app.activity.getString(R.string.msg_project_empty)));
        importTone();
        app.tap(R.id.buttonPlayOrPause);
        assertTrue(vm.isPlaying().getValue());
        // While playing, the button's content description switches to the pause wording.
        assertEquals(app.activity.getString(R.string.audio_menu_toggle_pause_content_description), app.activity.findViewById(R.id.buttonPlayOrPause).getContentDescription());
        app.tap(R.id.buttonPlayOrPause);
        assertFalse(vm.isPlaying().getValue());
    }

    @Test
    public void cutUndoRedo() throws Exception {
        importTone();
        app.tap(R.id.button_edit_commands);
        // Undo is disabled because nothing has been edited yet.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.button_editcommands_undo).isEnabled());
        AppDriver.tapInDialog(R.id.button_editcommands_cut);
        // Cutting with no selection only shows the blank-selection message.
        assertTrue(app.visibleTexts().contains(app.activity.getString(R.string.msg_select_is_blank)));
        select(0.5, 1.5);
        command(R.id.button_editcommands_cut);
        // Cutting 0.5 s to 1.5 s out of 2 s leaves one second, i.e. RATE samples.
        waitSamples(RATE);
        app.tap(R.id.button_edit_commands);
        // Redo stays disabled until an undo has been done.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.button_editcommands_redo).isEnabled());
        AppDriver.tapInDialog(R.id.button_editcommands_undo);
        // Undo restores the full two seconds, and redo removes the second again.
        waitSamples(2 * RATE);
        command(R.id.button_editcommands_redo);
        waitSamples(RATE);
        // With nothing left to redo, the engine's failure is reported once.
        vm.getMessageShown().removeObservers(app.currentFragment().getViewLifecycleOwner());
        java.util.List<Boolean> shown = new java.util.ArrayList<>();
        vm.getMessageShown().observeForever(shown::add);
        vm.redoAsync("");
        AppDriver.waitFor(() -> shown.contains(true));
        // About half a second of extra idling gives a second, duplicate report time to show up
        // before the count is checked.
        for (int i = 0; i < 10; i++) { Thread.sleep(50); AppDriver.idle(); }
        assertEquals(1, java.util.Collections.frequency(shown, true));
    }

    @Test
    public void copyPasteDelete() throws Exception {
        importTone();
        select(0, 0.5);
        command(R.id.button_editcommands_copy);
        // Paste is only attempted once the engine reports that the clipboard file can be pasted.
        AppDriver.waitFor(() -> JGTBraveVelLib.getInstance().IsEnablePaste(vm.getClipboardFileName()));
        command(R.id.button_editcommands_paste);
        // Pasting the 0.5 s copy gives 2.5 s; deleting the first second then leaves 1.5 s.
        waitSamples(5 * RATE / 2);
        select(0, 1);
        command(R.id.button_editcommands_delete);
        waitSamples(3 * RATE / 2);
    }

    @Test
    public void insertSilenceByItsDialog() throws Exception {
        importTone();
        command(R.id.button_editcommands_insertsilence);
        AppDriver.tapInDialog(R.id.editTextDuration);
        ((JGTTimeView) ShadowDialog.getLatestDialog().findViewById(R.id.jt_timeview)).setValue(0.5);
        AppDriver.positive();
        ((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) app.navHost().getChildFragmentManager()
                .findFragmentByTag(app.activity.getString(R.string.dialog_tag_insertsilence))).getDialog()).getButton(-1).performClick();
        AppDriver.idle();
        waitSamples(5 * RATE / 2);
    }

    @Test
    public void insertNonWavFileFromPicker() throws Exception {
        importTone();
        File ogg = new File(dir, "one.ogg");
        // ffmpeg must be on the PATH; it writes a one-second 300 Hz sine at RATE as an ogg file,
        // which is then inserted to give 3 s.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=300:duration=1:sample_rate=" + RATE, ogg.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        command(R.id.button_editcommands_insertfromfile);
        app.answerPicker(ogg);
        waitSamples(3 * RATE);
    }

    @Test
    public void insertRecording() throws Exception {
        importTone();
        command(R.id.button_editcommands_insertvoice);
        assertEquals(R.id.fragment_recorder, app.currentDestination());
        // The recorder screen is left with back, and its result is then posted by hand under the
        // request key the editor listens on.
        app.activity.onBackPressed();
        AppDriver.idle();
        Bundle result = new Bundle();
        // The bundle carries a one-second tone, so the project grows from 2 s to 3 s.
        result.putString("bundle_full_filename", AppDriver.tone(dir, "rec.wav", 1, RATE, 200).getPath());
        app.navHost().getChildFragmentManager().setFragmentResult("request_key_dialog_result_insertvoice", result);
        waitSamples(3 * RATE);
    }

    @Test
    public void quickMixKeepsLengthAndChangesSelection() throws Exception {
        importTone();
        // One point of the left-channel drawing data is remembered; a change to it shows that the
        // mix reached the audio.
        double before = vm.getDrawLeft()[100];
        select(0, 1);
        command(R.id.button_editcommands_mixfromfile);
        app.answerPicker(AppDriver.tone(dir, "mix.wav", 3, RATE, 200));
        AppDriver.waitFor(() -> vm.getDrawLeft()[100] != before);
        // A quick mix of a three-second file into a one-second selection keeps the project at two
        // seconds.
        assertEquals(2 * RATE, samples());
    }

    @Test
    public void mixFromCloudMixesTheDownloadedTrackIntoTheSelection() throws Exception {
        importTone();
        double before = vm.getDrawLeft()[100];
        select(0, 1);
        app.paid();
        command(R.id.button_editcommands_mixfromcloud);
        assertEquals(R.id.navigation_sound_track_catalog, app.currentDestination());
        // Each list load is awaited until it shows two rows before a row is clicked: row 1 first,
        // then row 0 of the next list.
        AppDriver.waitFor(() -> ((android.widget.ListView) app.activity.findViewById(R.id.listView)).getCount() == 2);
        ((android.widget.ListView) app.activity.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        AppDriver.waitFor(() -> ((android.widget.ListView) app.activity.findViewById(R.id.listView)).getCount() == 2);
        ((android.widget.ListView) app.activity.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        AppDriver.waitFor(() -> app.currentDestination() == R.id.navigation_player);
        app.tap(R.id.button_use);
        assertEquals(R.id.navigation_editor, app.currentDestination());
        AppDriver.waitFor(() -> vm.getDrawLeft()[100] != before);
        // The track chosen from the catalog is mixed in without changing the project's two-second
        // length.
        assertEquals(2 * RATE, samples());
    }

    @Test
    public void advancedMixWholeFile() throws Exception {
        importTone();
        select(0, 1);
        command(R.id.button_editcommands_mixfromfileadvance);
        AppDriver.tapInDialog(R.id.buttonSelect);
        app.answerPicker(AppDriver.tone(dir, "mix.wav", 3, RATE, 200));
        AppDriver.tapInDialog(R.id.radioButtonMixWholeFile);
        AppDriver.positive();
        // Mixing the whole three-second file from time 0 makes the project three seconds long.
        waitSamples(3 * RATE);
    }

    /**
     * Exports through the chosen publish button ("share", "all", or anything else for the
     * selection) and returns the output file, waiting until one exists.
     */
    File saved(String publishButton) {
        app.tap(R.id.button_export);
        AppDriver.tapInDialog(publishButton.equals("share") ? R.id.button_publish_social_network
                : publishButton.equals("all") ? R.id.button_publish_local_file : R.id.button_publish_local_file_selection);
        String ext = AppNameProvider.Companion.getOutputFormat(app.activity).getExtension();
        // A one-element array lets the polling lambda store the found file.
        File[] f = new File[1];
        AppDriver.waitFor(() -> {
            // Matches names of four digits followed by five "-dd" groups and the output extension;
            // the backslash makes the extension's first character literal, and empty files are
            // skipped while still being written.
            for (File c : dir.listFiles()) if (c.getName().matches("\\d{4}(-\\d\\d){5}\\" + ext) && c.length() > 0) f[0] = c;
            return f[0] != null;
        });
        return f[0];
    }

    @Test
    public void saveProject() throws Exception {
        importTone();
        File f = saved("all");
        // Saving the whole project keeps the two-second length to within 50 ms.
        assertEquals(2.0, JGTBraveVelLib.getInstance().GetAudioFileDuration(f.getPath()), 0.05);
    }

    @Test
    public void saveSelectionConvertsTimesToSamples() throws Exception {
        importTone();
        select(0.25, 1.0);
        File f = saved("selection");
        // The selection 0.25 s to 1.0 s is 0.75 s, i.e. 6/8 of RATE samples, with a tolerance of
        // 1/100 of RATE.
        assertEquals(6 * RATE / 8, JGTBraveVelLib.getInstance().GetAudioFileTotalSamples(f.getPath()), RATE / 100);
    }

    @Test
    public void saveAndShare() throws Exception {
        importTone();
        File f = saved("share");
        // Sharing launches a chooser that wraps an `ACTION_SEND` intent for the exported file.
        AppDriver.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(f.length() > 0);
    }
}
