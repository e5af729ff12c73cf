package app.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.garnerex.app.android.bravevel.AppDriver;
import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Scratch check of the editor's dialogs (helper dialogs): each sends its result under its key. */
@RunWith(RobolectricTestRunner.class)
public class DialogsScratchTest {
    final Map<String, Bundle> results = new HashMap<>();
    AppDriver app;
    FragmentManager fm;

    void listen(String key) {
        fm.setFragmentResultListener(key, app.activity, (k, b) -> results.put(k, b));
    }

    Dialog show(DialogFragment d) {
        d.show(fm, "t" + d.getClass().getSimpleName());
        AppDriver.idle();
        return d.getDialog();
    }

    void positive(Dialog d) {
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
        AppDriver.idle();
    }

    void start(boolean pro) {
        app = new AppDriver();
        SubscriptionViewModel sub = new ViewModelProvider(app.activity).get(SubscriptionViewModel.class);
        {
            // lifecycle 2.3.1's AndroidViewModelFactory keeps the first test's Application
            sub.getApplication().getSharedPreferences("gt_preference_name_audio_editor", Context.MODE_PRIVATE)
                    .edit().putLong("expired_time_stamp", pro ? System.currentTimeMillis() / 1000 + 100000 : 0).commit();
            sub.refreshExpiry();
            System.out.println("sub: " + sub.isSubscribed.getValue() + " " + sub.expiredTimeStamp.getValue() + " now " + System.currentTimeMillis() / 1000);
        }
        fm = ((TabEditorFragment) app.currentFragment()).getParentFragmentManager();
    }

    @Test
    public void unpaidSheetAsksForUpgrade() {
        start(false);
        UpgradeDialogFragment sheet = new UpgradeDialogFragment();
        show(sheet);
        listen("request_key_dialog_result_effectcommands");
        sheet.binding.buttonAction12.performClick();
        AppDriver.idle();
        assertNull(results.get("request_key_dialog_result_effectcommands"));
        System.out.println("upgrade prompt: " + ShadowDialog.getLatestDialog());
    }

    @Test
    public void dialogsSendResults() {
        start(true);
        // effects sheet (pro)
        UpgradeDialogFragment sheet = new UpgradeDialogFragment();
        show(sheet);
        listen("request_key_dialog_result_effectcommands");
        System.out.println("pro: " + sheet.isProUser());
        sheet.binding.buttonAction5.performClick();
        AppDriver.idle();
        assertEquals("key_result_effect_bandpassfilter", results.get("request_key_dialog_result_effectcommands").getString("bundle_value"));

        listen("request_key_dialog_result_effect_voicechanger");
        Dialog d = show(new VoiceChangerDialogFragment());
        d.findViewById(R.id.radioButtonChild).performClick();
        AppDriver.idle();
        assertEquals(80, ((SeekBar) d.findViewById(R.id.seekBar)).getProgress());
        positive(d);
        assertEquals(0.8, results.get("request_key_dialog_result_effect_voicechanger").getDouble("bundle_value"), 1e-9);

        listen("request_key_dialog_result_effect_adjustrate");
        EffectAdjustRateDialog rate = new EffectAdjustRateDialog();
        d = show(rate);
        rate.getViewModel().samplesLiveData.setValue(150);
        AppDriver.idle();
        assertEquals(150, ((SeekBar) d.findViewById(R.id.seekBar)).getProgress());
        positive(d);
        assertEquals(50.0, results.get("request_key_dialog_result_effect_adjustrate").getDouble("bundle_value"), 1e-9);

        listen("request_key_dialog_result_effect_adjustpitch");
        AdjustPitchDialogFragment pitch = new AdjustPitchDialogFragment();
        d = show(pitch);
        ((SeekBar) d.findViewById(R.id.seekBar)).setProgress(-3);
        AppDriver.idle();
        positive(d);
        assertEquals(-3.0, results.get("request_key_dialog_result_effect_adjustpitch").getDouble("bundle_value"), 1e-9);

        listen("request_key_dialog_result_effect_adjusttempo");
        positive(show(new AdjustTempoDialog()));
        assertEquals(1.0, results.get("request_key_dialog_result_effect_adjusttempo").getDouble("bundle_value"), 1e-9);

        listen("request_key_dialog_result_effect_adjustvolume");
        positive(show(new EffectVolumeDialog()));
        assertEquals(1.0, results.get("request_key_dialog_result_effect_adjustvolume").getDouble("bundle_value"), 1e-9);

        listen("request_key_dialog_result_effect_lowpassfilter");
        d = show(new LowPassFilterDialog());
        assertEquals("1200", ((EditText) d.findViewById(R.id.editTextValue)).getText().toString());
        type(d, R.id.editTextValue, "800");
        positive(d);
        assertEquals(800, results.get("request_key_dialog_result_effect_lowpassfilter").getInt("bundle_value"));

        listen("request_key_dialog_result_effect_highpassfilter");
        d = show(new HighPassFilterDialog());
        type(d, R.id.editTextValue, "300");
        positive(d);
        assertEquals(300, results.get("request_key_dialog_result_effect_highpassfilter").getInt("bundle_value"));

        listen("request_key_dialog_result_effect_bandpassfilter");
        d = show(new BandPassFilterDialog());
        System.out.println("bandpass fields: " + ((EditText) d.findViewById(R.id.editTextFrequency)).getText() + " " + ((EditText) d.findViewById(R.id.editTextBandWidth)).getText());
        type(d, R.id.editTextFrequency, "2000");
        ((Spinner) d.findViewById(R.id.spinerBandWidthUnit)).setSelection(2);
        positive(d);
        Bundle b = results.get("request_key_dialog_result_effect_bandpassfilter");
        assertEquals(2000, b.getInt("bundle_value"));
        assertEquals(600, b.getInt("bundle_value2"));
        assertEquals(2, b.getInt("bundle_value3"));

        listen("request_key_dialog_result_effect_bandrejectfilter");
        d = show(new BandRejectFilterDialog());
        type(d, R.id.editTextBandWidth, "70");
        positive(d);
        b = results.get("request_key_dialog_result_effect_bandrejectfilter");
        assertEquals(1000, b.getInt("bundle_value"));
        assertEquals(70, b.getInt("bundle_value2"));

        listen("request_key_dialog_result_effect_equalizer");
        d = show(new EqualizerDialogFragment());
        System.out.println("equalizer fields: " + ((EditText) d.findViewById(R.id.editTextFrequency)).getText() + " " + ((EditText) d.findViewById(R.id.editTextBandWidth)).getText() + " " + ((EditText) d.findViewById(R.id.editTextGain)).getText());
        type(d, R.id.editTextGain, "-5");
        positive(d);
        b = results.get("request_key_dialog_result_effect_equalizer");
        assertEquals(1000, b.getInt("bundle_value"));
        assertEquals(60, b.getInt("bundle_value2"));
        assertEquals(0, b.getInt("bundle_value3"));
        assertEquals(-5, b.getInt("bundle_value4"));
    }

    @Test
    public void editorSheetsAndInsertSilence() {
        start(false);
        listen("request_key_dialog_result_editcommands");
        EditCommandsDialog edit = new EditCommandsDialog();
        show(edit);
        edit.getView().findViewById(R.id.button_editcommands_copy).performClick();
        AppDriver.idle();
        assertEquals("key_result_edit_copy", results.get("request_key_dialog_result_editcommands").getString("bundle_value"));
        edit = new EditCommandsDialog();
        show(edit);
        results.clear();
        edit.getView().findViewById(R.id.button_editcommands_mixfromcloud).performClick();
        AppDriver.idle();
        assertNull(results.get("request_key_dialog_result_editcommands"));

        listen("request_key_dialog_result_import");
        ImportDialogFragment imp = new ImportDialogFragment();
        show(imp);
        imp.getView().findViewById(R.id.button_import_new_record).performClick();
        AppDriver.idle();
        assertEquals("key_result_import_newrecord", results.get("request_key_dialog_result_import").getString("bundle_value"));

        listen("request_key_dialog_result_publish");
        PublishDialog pub = new PublishDialog();
        show(pub);
        pub.getView().findViewById(R.id.button_publish_local_file_selection).performClick();
        AppDriver.idle();
        assertEquals("key_result_publish_selectionlocalfile", results.get("request_key_dialog_result_publish").getString("bundle_value"));

        // insert silence: its set-time dialog must not take over the editor's set-time listener
        TabEditorViewModel vm = new ViewModelProvider(app.activity).get(TabEditorViewModel.class);
        listen("request_key_dialog_result_insertsilence");
        InsertSilenceDialog silence = new InsertSilenceDialog();
        Bundle args = new Bundle();
        args.putDouble("bundle_value", 2.5);
        silence.setArguments(args);
        Dialog d = show(silence);
        System.out.println("silence text: " + ((EditText) d.findViewById(R.id.editTextDuration)).getText());
        d.findViewById(R.id.editTextDuration).performClick();
        AppDriver.idle();
        TimeSetDialogFragment time = (TimeSetDialogFragment) silence.getChildFragmentManager().findFragmentByTag("");
        assertNotNull(time);
        time._timeView.setValue(1.5);
        positive(time.getDialog());
        positive(d);
        assertEquals(1.5, results.get("request_key_dialog_result_insertsilence").getDouble("bundle_value"), 1e-9);
        results.remove("request_key_dialog_result_insertsilence");
        Bundle settime = new Bundle();
        settime.putInt("bundle_set_time_type", 2);
        settime.putDouble("bundle_current_value", 0.75);
        fm.setFragmentResult("request_key_dialog_result_settime", settime);
        AppDriver.idle();
        assertEquals(0.75, vm.getCursorTime().getValue(), 1e-9);

        listen("request_key_dialog_result_advancemix");
        AdvanceMixDialogFragment mix = new AdvanceMixDialogFragment();
        d = show(mix);
        mix.getViewModel().sourceUri = Uri.parse("file:///tmp/x.wav");
        d.findViewById(R.id.radioButtonMixWholeFile).performClick();
        ((Spinner) d.findViewById(R.id.spinnerMixingAudioVolumeWeight)).setSelection(2);
        AppDriver.idle();
        positive(d);
        b(results.get("request_key_dialog_result_advancemix"));
    }

    @Test
    public void effectFromSheetRunsJob() throws Exception {
        start(true);
        TabEditorViewModel vm = new ViewModelProvider(app.activity).get(TabEditorViewModel.class);
        java.io.File a = EdvmScratchTest.wav(app.activity.getFilesDir(), "a.wav", 4.0, 8000);
        vm.importMedia(Uri.fromFile(a), app.activity.getContentResolver());
        EdvmScratchTest.waitFor(() -> Math.abs(EdvmScratchTest.d(vm.getZoomFactor()) - 4.0) < 1e-6);
        vm.getSelectionStart().setValue(0.0);
        vm.getSelectionEnd().setValue(2.0);
        AppDriver.idle();
        app.activity.findViewById(R.id.button_effect_commands).performClick();
        AppDriver.idle();
        UpgradeDialogFragment sheet = (UpgradeDialogFragment) fm.findFragmentByTag(app.activity.getString(R.string.dialog_tag_editcommands));
        assertNotNull(sheet);
        sheet.binding.buttonAction2.performClick();
        AppDriver.idle();
        EffectAdjustRateDialog rate = (EffectAdjustRateDialog) fm.findFragmentByTag(app.activity.getString(R.string.dialog_tag_effect_adjustrate));
        assertNotNull(rate);
        rate.getViewModel().samplesLiveData.setValue(200);
        AppDriver.idle();
        positive(rate.getDialog());
        EdvmScratchTest.waitFor(() -> EdvmScratchTest.d(vm.getZoomFactor()) < 3.5);
        System.out.println("rate job: zoom=" + EdvmScratchTest.d(vm.getZoomFactor()));
    }

    static void b(Bundle b) {
        assertNotNull(b);
        System.out.println("advancemix: " + b.getString("bundle_uri") + " mode=" + b.getInt("bundle_mode") + " w=" + b.getInt("bundle_original_weight") + "/" + b.getInt("bundle_mixing_weight"));
        assertEquals(2, b.getInt("bundle_mode"));
        assertEquals(3, b.getInt("bundle_mixing_weight"));
    }
}
