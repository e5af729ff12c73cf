/*
 * Routes dialog button presses from twelve screens through one listener: each constructor stores
 * its target with a fixed kind from 0 to 11, and onClick branches on that kind and casts the
 * target back. Most dialog branches read the current inputs from the dialog's view model and fall
 * back to defaults for any unset LiveData. They pack the values into a Bundle under fixed keys and
 * post it with setFragmentResult under a request key that the receiving screen must listen on. The
 * other branches navigate to a store, set a timestamp file name on the recorder, open the import
 * dialog, delete selected files or finish WXPayEntryActivity.
 */
package app.bravevel;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTrackListBinding;
import app.binding.BaseBandWidthBinding;
import app.binding.SettingsFormBinding;
import app.binding.SpinnerBaseBinding;

import com.garnerex.app.android.bravevel.AudioFormat;
import com.garnerex.app.android.bravevel.BandWidthType;
import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.bravevel.TabFileManagerFragment;
import com.garnerex.app.android.bravevel.wxapi.WXPayEntryActivity;
import com.garnerex.app.android.jfyaudioeditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    // Selects which screen's button this listener handles.
    public final int kind;
    /**
     * The screen the click acts on; its runtime type always matches the kind set by the same
     * constructor, and the casts in onClick rely on that pairing.
     */
    public final Object target;

    /**
     * Each overload fixes the kind for one target type; onClick tests kinds 0 to 10 in turn and
     * treats anything else as the WXPayEntryActivity case, so a new kind needs both a constructor
     * and a branch.
     */
    public ActionClickListener(EditCommandsDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionClickListener(BandRejectFilterDialog target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionClickListener(EqualizerDialogFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionClickListener(LowPassFilterDialog target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionClickListener(VoiceChangerDialogFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionClickListener(InsertSilenceDialog target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionClickListener(AdvanceMixDialogFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionClickListener(RecorderFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionClickListener(RenameOutputFileDialog target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionClickListener(TabEditorFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionClickListener(TabFileManagerFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionClickListener(WXPayEntryActivity target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Neither the dialog nor which is read, so the same action runs for whichever button this
     * listener is attached to.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        // Kind 0 opens a store screen and then dismisses the commands dialog.
        if (kind == 0) {
            EditCommandsDialog editCommandsDialog = (EditCommandsDialog) this.target;
            Intrinsics.checkNotNullParameter(editCommandsDialog, "this$0");
            int appType = AppNameProvider.Companion.getManufacturerId();
            // Manufacturer id 2 goes to navigation_store_jfy; id 1 and every other id go to
            // navigation_store.
            if (appType == 1) {
                NavController controller = NavHostFragment.findNavController(editCommandsDialog);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.navigation_store, null, null);
            } else if (appType == 2) {
                NavController controller = NavHostFragment.findNavController(editCommandsDialog);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.navigation_store_jfy, null, null);
            } else {
                NavController controller = NavHostFragment.findNavController(editCommandsDialog);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.navigation_store, null, null);
            }
            editCommandsDialog.dismiss();
            return;
        }
        // Kind 1 sends the band reject settings: two ints from the view model and the width unit
        // taken from the spinner.
        if (kind == 1) {
            BandRejectFilterDialog bandRejectDialog = (BandRejectFilterDialog) this.target;
            Intrinsics.checkNotNullParameter(bandRejectDialog, "this$0");
            Integer value = bandRejectDialog.getViewModel().durationLive.getValue();
            // An unset LiveData falls back to the view model's default, so the bundle always
            // carries all three ints.
            int intValue = value == null ? bandRejectDialog.getViewModel().defaultDuration : value.intValue();
            Integer value2 = bandRejectDialog.getViewModel().maxLive.getValue();
            int intValue2 = value2 == null ? bandRejectDialog.getViewModel().maxMinutes : value2.intValue();
            BaseBandWidthBinding baseBandWidthBinding = bandRejectDialog.binding;
            // With no binding, the call throws UninitializedPropertyAccessException naming
            // _binding; the throw null after it is never reached.
            if (baseBandWidthBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            int selectedItemPosition = baseBandWidthBinding.spinnerBandWidthUnit.getSelectedItemPosition();
            // The spinner position indexes BandWidthType directly, so spinner entries must stay
            // in the enum's declaration order; a position outside the enum throws.
            BandWidthType filterWidthUnits = BandWidthType.values()[selectedItemPosition];
            // The unit travels as its ordinal, which equals the spinner position it came from; for
            // example, position 2 is sent as 2.
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_value", intValue);
            bundle.putInt("bundle_value2", intValue2);
            bundle.putInt("bundle_value3", filterWidthUnits.ordinal());
            // setFragmentResult hands the bundle to the listener registered for this key on the
            // dialog's parent fragment manager; if no listener is registered yet, the result is
            // held, and a later result under the same key replaces it.
            FragmentKt.setFragmentResult(bandRejectDialog, "request_key_dialog_result_effect_bandrejectfilter", bundle);
            return;
        }
        // Kind 2 follows kind 1 and adds a fourth int, the minutes value, which falls back to
        // minimumValue.
        if (kind == 2) {
            EqualizerDialogFragment equalizerDialog = (EqualizerDialogFragment) this.target;
            int defaultIndex = EqualizerDialogFragment.defaultIndex;
            Intrinsics.checkNotNullParameter(equalizerDialog, "this$0");
            Integer value = equalizerDialog.getViewModel().millisValue.getValue();
            int intValue = value == null ? equalizerDialog.getViewModel().millisPerUnit : value.intValue();
            Integer value2 = equalizerDialog.getViewModel().secondsValue.getValue();
            int intValue2 = value2 == null ? equalizerDialog.getViewModel().secondsPerMinute : value2.intValue();
            Integer value4 = equalizerDialog.getViewModel().minutesValue.getValue();
            int intValue4 = value4 == null ? equalizerDialog.getViewModel().minimumValue : value4.intValue();
            SettingsFormBinding settingsFormBinding = equalizerDialog.binding;
            if (settingsFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            int selectedItemPosition = settingsFormBinding.modeSpinner.getSelectedItemPosition();
            // Same rule as the band reject case: modeSpinner entries must follow BandWidthType
            // order.
            BandWidthType filterWidthUnits = BandWidthType.values()[selectedItemPosition];
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_value", intValue);
            bundle.putInt("bundle_value2", intValue2);
            bundle.putInt("bundle_value3", filterWidthUnits.ordinal());
            bundle.putInt("bundle_value4", intValue4);
            FragmentKt.setFragmentResult(equalizerDialog, "request_key_dialog_result_effect_equalizer", bundle);
            return;
        }
        // Kind 3 sends one int and reads no binding, so unlike kinds 1 and 2 it cannot fail on a
        // missing view binding.
        if (kind == 3) {
            LowPassFilterDialog lowPassDialog = (LowPassFilterDialog) this.target;
            int initialValue = LowPassFilterDialog.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(lowPassDialog, "this$0");
            Integer value = lowPassDialog.getViewModel().durationLiveData.getValue();
            int intValue = value == null ? lowPassDialog.getViewModel().TIME_INIT : value.intValue();
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_value", intValue);
            FragmentKt.setFragmentResult(lowPassDialog, "request_key_dialog_result_effect_lowpassfilter", bundle);
            return;
        }
        if (kind == 4) {
            VoiceChangerDialogFragment voiceChangerDialog = (VoiceChangerDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(voiceChangerDialog, "this$0");
            Integer value = voiceChangerDialog.getViewModel().progress.getValue();
            // Progress is read as a percentage and sent as a ratio: progress 150 gives 1.5, and an
            // unset value gives 0.0.
            double ratio = (value != null ? value.intValue() : 0) / 100.0d;
            Bundle bundle = new Bundle();
            bundle.putDouble("bundle_value", ratio);
            FragmentKt.setFragmentResult(voiceChangerDialog, "request_key_dialog_result_effect_voicechanger", bundle);
            return;
        }
        // Kind 5 forwards the view model's speed double unchanged, or 0.0 when it is unset.
        if (kind == 5) {
            InsertSilenceDialog insertSilenceDialog = (InsertSilenceDialog) this.target;
            Intrinsics.checkNotNullParameter(insertSilenceDialog, "this$0");
            Double value = insertSilenceDialog.getViewModel().speed.getValue();
            double doubleValue = value == null ? 0.0d : value.doubleValue();
            Bundle bundle = new Bundle();
            bundle.putDouble("bundle_value", doubleValue);
            FragmentKt.setFragmentResult(insertSilenceDialog, "request_key_dialog_result_insertsilence", bundle);
            return;
        }
        // Kind 6 sends the mix source and three indexes; each index defaults to 1 when unset, but
        // the uri has no default.
        if (kind == 6) {
            AdvanceMixDialogFragment advanceMixDialog = (AdvanceMixDialogFragment) this.target;
            int zeroIndex = AdvanceMixDialogFragment.ZERO_INDEX;
            Intrinsics.checkNotNullParameter(advanceMixDialog, "this$0");
            Uri uri = advanceMixDialog.getViewModel().sourceUri;
            Integer mode = advanceMixDialog.getViewModel().sampleRateIndex.getValue();
            int modeValue = mode == null ? 1 : mode.intValue();
            Integer originalWeight = advanceMixDialog.getViewModel().channelIndex.getValue();
            int originalWeightValue = originalWeight == null ? 1 : originalWeight.intValue();
            Integer mixingWeight = advanceMixDialog.getViewModel().formatIndex.getValue();
            int mixingWeightValue = mixingWeight == null ? 1 : mixingWeight.intValue();
            // Without a source uri nothing is posted, so the listener on the advance mix key
            // receives no result from this click.
            if (uri != null) {
                Bundle bundle = new Bundle();
                // The uri is sent as its string form, which the receiver has to parse back into a
                // Uri.
                bundle.putString("bundle_uri", uri.toString());
                bundle.putInt("bundle_mode", modeValue);
                bundle.putInt("bundle_original_weight", originalWeightValue);
                bundle.putInt("bundle_mixing_weight", mixingWeightValue);
                FragmentKt.setFragmentResult(advanceMixDialog, "request_key_dialog_result_advancemix", bundle);
                return;
            }
            return;
        }
        // Kind 7 replaces the recorder's file name LiveData with a name built from the click time.
        if (kind == 7) {
            RecorderFragment recorderFragment = (RecorderFragment) this.target;
            Intrinsics.checkNotNullParameter(recorderFragment, "this$0");
            androidx.lifecycle.MutableLiveData<String> fileName = recorderFragment.getViewModel().getFileName();
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            // Dividing by 1000 and multiplying back drops the sub-second part; for example, 12345
            // ms becomes 12000 ms.
            long seconds = currentTimeMillis / millisPerSecond;
            Date date = new Date(seconds * millisPerSecond);
            // The name is formatted in the default time zone; the pattern separates fields only
            // with dashes, with no spaces or colons, so the text can serve as a file name.
            String format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(date);
            Intrinsics.checkNotNullExpressionValue(format, "df.format(date)");
            // setValue is the main-thread LiveData update, and dialog clicks are delivered on the
            // main thread.
            fileName.setValue(format);
            return;
        }
        // Kind 8 posts the output file name and the audio format chosen in the rename dialog.
        if (kind == 8) {
            RenameOutputFileDialog renameDialog = (RenameOutputFileDialog) this.target;
            int initialIndex = RenameOutputFileDialog.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(renameDialog, "this$0");
            String fileName = renameDialog.getViewModel().artistText.getValue();
            if (fileName == null) {
                fileName = "";
            }
            SpinnerBaseBinding spinnerBaseBinding = renameDialog.binding;
            if (spinnerBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            int selectedItemPosition = spinnerBaseBinding.spinner.getSelectedItemPosition();
            // The spinner position indexes AudioFormat, so its entries must follow the enum order;
            // a position outside the enum throws.
            AudioFormat audioFormat = AudioFormat.values()[selectedItemPosition];
            // Only an exactly empty or unset name is swapped for a timestamp in the same pattern
            // as kind 7; a name made of spaces is sent as typed.
            if (Intrinsics.areEqual(fileName, "")) {
                long currentTimeMillis = System.currentTimeMillis();
                long millisPerSecond = 1000;
                long seconds = currentTimeMillis / millisPerSecond;
                Date date = new Date(seconds * millisPerSecond);
                fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(date);
                Intrinsics.checkNotNullExpressionValue(fileName, "df.format(date)");
            }
            Bundle bundle = new Bundle();
            bundle.putString("bundle_filename", fileName);
            bundle.putInt("bundle_output_format_ordinal", audioFormat.ordinal());
            FragmentKt.setFragmentResult(renameDialog, "request_key_dialog_result_rename_output_file", bundle);
            return;
        }
        // Kind 9 shows a new import dialog on the editor's parent fragment manager, tagged with a
        // string resource.
        if (kind == 9) {
            TabEditorFragment editorFragment = (TabEditorFragment) this.target;
            Intrinsics.checkNotNullParameter(editorFragment, "this$0");
            String tag = editorFragment.getString(R.string.dialog_tag_import);
            Intrinsics.checkNotNullExpressionValue(tag, "this.getString(R.string.dialog_tag_import)");
            new ImportDialogFragment().show(editorFragment.getParentFragmentManager(), tag);
            return;
        }
        // Kind 10 deletes every selected file from storage and then asks the list to redraw.
        if (kind == 10) {
            TabFileManagerFragment fileManagerFragment = (TabFileManagerFragment) this.target;
            Intrinsics.checkNotNullParameter(fileManagerFragment, "this$0");
            SelectionTracker<String> tracker = fileManagerFragment.selectionTracker;
            if (tracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_tracker");
                throw null;
            }
            Selection<String> selection = tracker.getSelection();
            Intrinsics.checkNotNullExpressionValue(selection, "_tracker.selection");
            for (String fullFilename : selection) {
                Intrinsics.checkNotNullExpressionValue(fullFilename, "full_filename");
                // File.delete returns false for a missing file, a non-empty directory or any
                // failed deletion, and that entry then stays in the view model's list.
                if (new File(fullFilename).delete()) {
                    fileManagerFragment.getFileManagerViewModel().removeByFilename(fullFilename);
                }
            }
            int size = fileManagerFragment.getFileManagerViewModel().audioItems.size();
            AbstractTrackListBinding abstractTrackListBinding = fileManagerFragment.binding;
            if (abstractTrackListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // With no adapter attached, the view model is still updated but no redraw is
            // requested.
            RecyclerView.Adapter adapter = abstractTrackListBinding.trackList.getAdapter();
            if (adapter != null) {
                // Rows were removed anywhere in the list, so the whole list is redrawn; the
                // tracker then drops the keys of the deleted files.
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Every kind not handled above lands here; the one remaining constructor sets kind 11, and
        // this branch closes that activity.
        Activity activity = (WXPayEntryActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
