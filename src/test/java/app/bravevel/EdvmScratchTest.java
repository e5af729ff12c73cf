package app.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.garnerex.app.android.bravevel.AppDriver;
import com.garnerex.app.android.bravevel.TabEditorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

/** Scratch check of the editor jobs (helper edvm); drives the view model directly. */
@RunWith(RobolectricTestRunner.class)
public class EdvmScratchTest {
    static File wav(File dir, String name, double seconds, int rate) throws Exception {
        int n = (int) (seconds * rate);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(i * 0.05)));
        File f = new File(dir, name);
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(b.array()); }
        return f;
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 400 && !c.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.getAsBoolean());
    }

    static double d(androidx.lifecycle.LiveData<Double> l) { return l.getValue() == null ? -1 : l.getValue(); }

    @Test
    public void jobs() throws Exception {
        AppDriver app = new AppDriver();
        TabEditorViewModel vm = new ViewModelProvider(app.activity).get(TabEditorViewModel.class);
        assertTrue(app.currentFragment() instanceof TabEditorFragment);
        File dir = app.activity.getFilesDir();
        File a = wav(dir, "a.wav", 4.0, 8000);
        File b = wav(dir, "b.wav", 1.0, 8000);

        vm.importMedia(Uri.fromFile(a), app.activity.getContentResolver());
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 4.0) < 1e-6);
        System.out.println("import: zoom=" + d(vm.getZoomFactor()) + " sel=" + d(vm.getSelectionStart()) + ".." + d(vm.getSelectionEnd())
                + " text=" + vm.startTimeText.getValue() + " " + vm.zoomText.getValue() + " draw0=" + vm.getDrawLeft()[100]);

        vm.getSelectionStart().setValue(1.0); vm.getSelectionEnd().setValue(2.0);
        vm.cutAsync("t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 3.0) < 1e-3);
        assertEquals(1.0, d(vm.getSelectionEnd()), 1e-9);
        vm.undoAsync("t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 4.0) < 1e-3);
        vm.redoAsync("t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 3.0) < 1e-3);
        System.out.println("redo: sel=" + d(vm.getSelectionStart()) + ".." + d(vm.getSelectionEnd()));

        vm.getSelectionStart().setValue(0.0); vm.getSelectionEnd().setValue(0.5);
        vm.copyAsync("t");
        waitFor(() -> new File(vm.getClipboardFileName()).isFile());
        vm.pasteAsync("t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 3.5) < 1e-3);
        assertEquals(0.5, d(vm.getSelectionEnd()), 1e-3);
        vm.deleteAsync("t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 3.0) < 1e-3);

        vm.insertSilenceAsync(0.25, "t");
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 3.25) < 1e-3);
        assertEquals(0.25, d(vm.getSelectionEnd()), 1e-6);

        vm.insertFromLocalFile(b.getAbsolutePath());
        waitFor(() -> Math.abs(d(vm.getZoomFactor()) - 4.25) < 1e-3);

        vm.getSelectionStart().setValue(0.0); vm.getSelectionEnd().setValue(0.5);
        vm.mixFromLocalFileAsync(b.getAbsolutePath(), 2, 1, 1, "t");
        Thread.sleep(2000); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("mix: zoom=" + d(vm.getZoomFactor()) + " sel=" + d(vm.getSelectionStart()) + ".." + d(vm.getSelectionEnd()) + " msg=" + vm.getMessage());
        waitFor(() -> Math.abs(d(vm.getSelectionEnd()) - 1.0) < 1e-3);
        vm.getSelectionEnd().setValue(0.5);
        vm.mixFromLocalFile(Uri.fromFile(b), app.activity.getContentResolver(), 1, 1, 1);
        waitFor(() -> Math.abs(d(vm.getSelectionEnd()) - 0.5) < 1e-3);

        vm.getSelectionStart().setValue(0.0); vm.getSelectionEnd().setValue(1.0);
        vm.runCommonEffect1D(112, 50.0);
        waitFor(() -> d(vm.getZoomFactor()) < 4.0);
        System.out.println("rate: zoom=" + d(vm.getZoomFactor()) + " msg=" + vm.getMessage());
        double z = d(vm.getZoomFactor());
        vm.postFormattedMessage("volume=%f", 109, 0.5);
        vm.postFormattedMessage("bandpass=frequency=%d:width=%d:width_type=%c", 117, 1000, 200, 'h');
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("1S: zoom=" + d(vm.getZoomFactor()) + " msg=" + vm.getMessage() + " shown=" + vm.getMessageShown().getValue());

        File out = new File(dir, "out.wav");
        vm.saveLocalFileAsync(out.getAbsolutePath(), "t");
        waitFor(out::isFile);
        System.out.println("save: msg=" + vm.getMessage());
        File sel = new File(dir, "sel.wav");
        vm.saveSelectionAsync(sel.getAbsolutePath(), 0, 4000, "t");
        waitFor(sel::isFile);
        File shared = new File(dir, "shared.wav");
        vm.saveAndPublishAsync(shared.getAbsolutePath(), new ShareAudioFileLambda(shared.getAbsolutePath(), (TabEditorFragment) app.currentFragment()), "t");
        waitFor(shared::isFile);
        Intent next = shadowOf(app.activity).getNextStartedActivity();
        System.out.println("share: " + next);
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());

        vm.getCursorTime().setValue(0.0);
        vm.playAudio();
        assertTrue(vm.isPlaying().getValue());
        vm.playAudio();
        assertFalse(vm.isPlaying().getValue());
        vm.showMessage("x");
        vm.stopMessageShown();
        assertFalse(vm.getMessageShown().getValue());
    }
}
