package com.garnerex.app.android.bravevel;

import app.bravevel.TabEditorViewModel;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Shared steps of the editor tests: the app started, a tone imported, times set by the time dialog. */
public abstract class EditorTestBase {
    /**
     * Sample counts in the tests are seconds × RATE; the 2 s tone is 16000.
     */
    static final int RATE = 8000;
    AppDriver app;
    TabEditorViewModel vm;
    File dir;

    /**
     * Per channel, so it equals seconds × RATE whatever the channel count.
     */
    static long samples() { return JGTBraveVelLib.getInstance().GetEditorSamplesPerChannel(); }

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        vm = ((TabEditorFragment) app.currentFragment()).getEditorViewModel();
        dir = app.activity.getFilesDir();
    }

    /** Import by the editor's import button and the local-file picker. */
    void importFile(File f) {
        app.tap(R.id.fabButtonImport);
        AppDriver.tapInDialog(R.id.button_import_local_file);
        app.answerPicker(f);
    }

    void importTone() throws Exception { importTone(440); }

    void importTone(double hz) throws Exception {
        importFile(AppDriver.tone(dir, "tone.wav", 2, RATE, hz));
        // Import finishes in the background; the zoom reaching 2.0, the tone's length in seconds,
        // marks it loaded.
        AppDriver.waitFor(() -> Double.valueOf(2.0).equals(vm.getZoomFactor().getValue()));
    }

    /** Sets begin (editTextBegin), end (editTextEnd) or cursor (editTextPlayingPos) by the time dialog. */
    void setTime(int field, double seconds) {
        app.tap(field);
        ((JGTTimeView) ShadowDialog.getLatestDialog().findViewById(R.id.jt_timeview)).setValue(seconds);
        AppDriver.positive();
    }

    void select(double begin, double end) {
        // End is set before begin; the editor tests rely on this order.
        setTime(R.id.editTextEnd, end);
        setTime(R.id.editTextBegin, begin);
    }

    void command(int button) {
        app.tap(R.id.button_edit_commands);
        AppDriver.tapInDialog(button);
    }

    void waitSamples(long n) { AppDriver.waitFor(() -> samples() == n); }

    String text(int id) { return ((android.widget.TextView) app.activity.findViewById(id)).getText().toString(); }

}
