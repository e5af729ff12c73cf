/*
 * Exercises the editor's effects sheet on a generated tone. Each test starts the app itself,
 * either unpaid or through startPro, which marks the app paid before importing a tone of a chosen
 * frequency. A test selects a time range, opens one effect's dialog through effect, sets its
 * control, confirms with applied, and then waits on a condition over the engine's draw data: level
 * reads one of 2048 display buckets, cycles counts per-sample peaks, and samples gives the length.
 * Several effects run one after another on disjoint ranges of the same two-second tone, so later
 * checks depend on the lengths set by earlier effects.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The effects sheet: its pro gate and each effect family, from the editor's Effects button. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest extends EditorTestBase {
    /** Not a @Before: each test starts the app after writing (or not) the paid state. */
    @Override
    public void start() throws Exception {
        super.start();
    }

    /** Starts the app with the expiry a purchase writes, which isProUser's view model reads. */
    void startPro(double hz) throws Exception {
        start();
        app.paid();
        importTone(hz);
    }

    /** Opens the sheet, picks the effect; returns its dialog. */
    Dialog effect(int button) {
        // The sheet is a dialog opened from the Effects button; the chosen effect opens a new
        // dialog, and for an unpaid user that dialog is the upgrade prompt, which is why the
        // latest dialog is returned either way.
        app.tap(R.id.button_effect_commands);
        AppDriver.tapInDialog(button);
        return ShadowDialog.getLatestDialog();
    }

    static void seek(Dialog d, int progress) {
        ((SeekBar) d.findViewById(R.id.seekBar)).setProgress(progress);
        AppDriver.idle();
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
        AppDriver.idle();
    }

    /** The level of the draw bucket at time t of the 2048 the editor draws. */
    double level(double t) {
        double[] l = new double[2048], r = new double[2048];
        JGTBraveVelLib.getInstance().GetDrawData(l, 2048, r, 2048);
        // The bucket index is t over the zoom factor times 2048. With the two-second tone, zoom is
        // 2.0, so t = 1.5 reads bucket 1.5 / 2.0 × 2048 = 1536.
        return l[(int) (t / vm.getZoomFactor().getValue() * 2048)];
    }

    /** Cycles of the tone between a and b seconds, counted on the per-sample levels. */
    double cycles(double a, double b) {
        int n = (int) samples();
        double[] l = new double[n], r = new double[n];
        JGTBraveVelLib.getInstance().GetDrawData(l, n, r, n);
        // Starting one sample past a keeps l[i - 1] inside the range, and the end is clamped to
        // the current length, since effects can shorten the track.
        int count = 0, from = (int) (a * RATE) + 1, to = Math.min(n, (int) (b * RATE));
        double max = java.util.Arrays.stream(l, from, to).max().orElse(0);
        // A drop counts when a sample falls below 10% of the range's peak right after one at or
        // above it; the count is then halved. After the rate test below, 0 to 0.5 s should give
        // about 200.
        for (int i = from; i < to; i++) if (l[i] < 0.1 * max && l[i - 1] >= 0.1 * max) count++;
        return count / 2.0;
    }

    void applied(Runnable apply, java.util.function.BooleanSupplier done) {
        apply.run();
        // The dialog's positive button applies the effect; done is then polled because the engine
        // applies it asynchronously.
        AppDriver.positive();
        AppDriver.waitFor(done);
    }

    @Test
    public void unpaidSheetShowsUpgradePrompt() throws Exception {
        start();
        importTone();
        Dialog prompt = effect(R.id.button_effectscommands_adjustvolume);
        assertEquals(app.activity.getString(R.string.msg_prompt_upgrade_to_pro), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        AppDriver.idle();
        // Without pro, nothing is applied: the length stays at the imported 2 × 8000 samples.
        assertEquals(2 * RATE, samples());
    }

    @Test
    public void volumeTempoFadeAsFilterStrings() throws Exception {
        startPro(440);
        double full = level(1.5);
        select(0, 0.5);
        // Progress 50 on 0 to 0.5 s must bring the level at 0.25 s to within 5% of half the
        // untouched level read at 1.5 s.
        applied(() -> seek(effect(R.id.button_effectscommands_adjustvolume), 50), () -> Math.abs(level(0.25) - full / 2) < full * 0.05);
        select(0.5, 1.5);
        // Tempo 200 on the one second from 0.5 to 1.5 s halves its 8000 samples to 4000, so the
        // length should be 16000 − 4000 = 12000 = 3 × RATE / 2, within RATE / 100 = 80 samples.
        applied(() -> seek(effect(R.id.button_effectscommands_adjusttempo), 200), () -> Math.abs(samples() - 3 * RATE / 2) < RATE / 100);
        select(1.0, 1.4);
        effect(R.id.button_effectscommands_fadein);
        // Fade-in applies without a confirmation: the start of the range drops below 10% of full,
        // while 1.45 s, past the 1.4 s end, stays near full.
        AppDriver.waitFor(() -> level(1.01) < full * 0.1);
        assertEquals(full, level(1.45), full * 0.2);
    }

    @Test
    public void passRejectAndEqualizerFilters() throws Exception {
        startPro(3000);
        double full = level(1.9);
        select(0, 0.4);
        // The 3000 Hz tone lies above the 300 Hz low-pass cut-off and below the 3900 Hz high-pass
        // one, so each filter must cut the level in its range. The band filters do the same at 300
        // Hz and 3000 Hz, and the equalizer does it with −20 gain at 3000 Hz.
        applied(() -> type(effect(R.id.button_effectscommands_lowpassfilter), R.id.editTextValue, "300"), () -> level(0.2) < full * 0.3);
        select(0.4, 0.8);
        applied(() -> type(effect(R.id.button_effectscommands_highpassfilter), R.id.editTextValue, "3900"), () -> level(0.6) < full * 0.5);
        select(0.8, 1.2);
        applied(() -> type(effect(R.id.button_effectscommands_bandpassfilter), R.id.editTextFrequency, "300"), () -> level(1.0) < full * 0.3);
        select(1.2, 1.6);
        applied(() -> type(effect(R.id.button_effectscommands_bandrejectfilter), R.id.editTextFrequency, "3000"), () -> level(1.4) < full * 0.3);
        select(1.6, 2.0);
        applied(() -> {
            Dialog d = effect(R.id.button_effectscommands_equalizer);
            type(d, R.id.editTextFrequency, "3000");
            type(d, R.id.editTextGain, "-20");
        }, () -> level(1.8) < full * 0.3);
        // None of the filters may change the length.
        assertEquals(2 * RATE, samples());
    }

    @Test
    public void rateChangesLengthPitchAndVoiceKeepIt() throws Exception {
        startPro(200);
        select(0, 1);
        // Rate 200 on the first second turns its 8000 samples into 4000, so the length becomes
        // 12000, and 0 to 0.5 s now holds that second played at doubled speed.
        applied(() -> seek(effect(R.id.button_effectscommands_adjustrate), 200), () -> samples() == 3 * RATE / 2);
        select(0.5, 1.0);
        // The range from 0.5 to 1.0 s now holds untouched 200 Hz tone, about 100 cycles, so more
        // than 150 requires the pitch to rise.
        applied(() -> seek(effect(R.id.button_effectscommands_adjustpitch), 12), () -> cycles(0.5, 1.0) > 150);
        select(1.0, 1.5);
        // From 1.0 to 1.4 s, an untouched 200 Hz tone gives about 80 cycles; the child voice must
        // raise this past 90.
        applied(() -> effect(R.id.button_effectscommands_voicechanger).findViewById(R.id.radioButtonChild).performClick(), () -> cycles(1.0, 1.4) > 90);
        assertEquals(200, cycles(0, 0.5), 10);
    }

    @Test
    public void filterDialogTurnsEmptyOrOutOfRangeTextIntoZero() throws Exception {
        startPro(3000);
        select(0, 1);
        android.os.Bundle[] sent = new android.os.Bundle[1];
        for (String text : new String[] {"", "99999999999"}) {
            Dialog d = effect(R.id.button_effectscommands_lowpassfilter);
            // The listener is registered after the dialog opens, under the low-pass dialog's
            // result key, so sent holds the Bundle the dialog returns on confirm.
            app.navHost().getChildFragmentManager().setFragmentResultListener("request_key_dialog_result_effect_lowpassfilter", app.activity, (k, b) -> sent[0] = b);
            // Typing 800 first makes the next text a real change even when it is empty, so the
            // dialog reacts to the empty or oversized text.
            type(d, R.id.editTextValue, "800");
            type(d, R.id.editTextValue, text);
            AppDriver.positive();
            // Both the empty text and a value too large for an int must arrive as 0.
            assertEquals(0, sent[0].getInt("bundle_value"));
        }
    }
}
