package app.bravevel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.BandPassFilterType;
import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.binding.DialogBandPassFilterBinding;
import app.fragmentresult.FragmentResults;
import callbacks.ActionCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by ten dialogs; the constructor overload picks kind (0 to 9), and
 * onClick casts owner back to the matching type, so kind and owner type must stay paired.
 */
public final class DialogResultListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind not 0 to 8 falls to the rename branch, so a new kind added without its own case
        // would be cast to RenameFileDialogFragment and fail.
        switch (this.kind) {
            case 0: {
                AdjustPitchDialogFragment fragment = (AdjustPitchDialogFragment) owner;
                int initialIndex = AdjustPitchDialogFragment.INITIAL_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = ((AdjustPitchViewModel) fragment.viewModelLazy.getValue()).pitch.d();

                // A null pitch is sent as 0 rather than skipped, so the receiver always gets a
                // value under "bundle_value".
                double dValue = value != null ? (int) value : 0;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_adjustpitch", result);
                break;
            }
            case 1: {
                EffectAdjustRateDialog fragment = (EffectAdjustRateDialog) owner;
                int initialValue = EffectAdjustRateDialog.INITIAL_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = ((AdjustRateViewModel) fragment.viewModelLazy.getValue()).rate.d();

                double adjustValue = (double) (value != null ? (int) value : 0);

                // The rate is sent as an offset from 100, so a slider value of 125 goes out as
                // 25.0 and 100 goes out as 0.0.
                double dValue = adjustValue - 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_adjustrate", result);
                break;
            }
            case 2: {
                AdjustTempoDialog fragment = (AdjustTempoDialog) owner;
                int defaultIndex = AdjustTempoDialog.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = ((AdjustTempoViewModel) fragment.viewModelLazy.getValue()).tempo.d();

                // Integer division is avoided by casting first: a tempo of 150 becomes 1.5, not 1.
                double dValue = (double) (value != null ? (int) value : 0) / 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_adjusttempo", result);
                break;
            }
            case 3: {
                EffectVolumeDialog fragment = (EffectVolumeDialog) owner;
                int initialValue = EffectVolumeDialog.INITIAL_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = ((AdjustVolumeViewModel) fragment.viewModelLazy.getValue()).volume.d();

                // A volume of 80 becomes 0.8; a null volume becomes 0.0.
                double dValue = (double) (value != null ? (int) value : 0) / 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_adjustvolume", result);
                break;
            }
            case 4: {
                BandPassFilterDialog fragment = (BandPassFilterDialog) owner;
                final int defaultValue = BandPassFilterDialog.DEFAULT_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                final Integer low = fragment.getViewModel().lowFrequency.d();
                // Unset frequencies fall back to the view model defaults, not to 0, unlike the
                // pitch, rate, tempo and volume cases.
                int dLow = low == null ? fragment.getViewModel().defaultLowFrequency : (int) low;
                final Integer high = fragment.getViewModel().highFrequency.d();
                int dHigh = high == null ? fragment.getViewModel().defaultHighFrequency : (int) high;
                DialogBandPassFilterBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The spinner position indexes BandPassFilterType.values(), so the spinner entries
                // must stay in enum declaration order or the wrong type is sent.
                final int type = binding.spinner.getSelectedItemPosition();
                final BandPassFilterType enumType = BandPassFilterType.values()[type];

                Bundle result = new Bundle();
                result.putInt("bundle_value", dLow);
                result.putInt("bundle_value2", dHigh);
                // The ordinal put here equals the spinner position, so the receiver must decode it
                // with the same enum order.
                result.putInt("bundle_value3", enumType.ordinal());
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_bandpassfilter", result);
                break;
            }
            case 5: {
                UpgradeDialogFragment fragment = (UpgradeDialogFragment) owner;
                int initialIndex = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                // App types 1 and anything other than 2 share the same store destination; only 2
                // goes to the alternate store.
                int appType = AppNameProvider.Companion.getManufacturerId();
                if (appType == 1) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.navigation_store, null, null);
                } else if (appType == 2) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.navigation_store_jfy, null, null);
                } else {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.navigation_store, null, null);
                }
                // Called only after navigation has been requested, in every branch.
                fragment.y0();
                break;
            }
            case 6: {
                LowPassFilterDialog fragment = (LowPassFilterDialog) owner;
                final int defaultValue = LowPassFilterDialog.DEFAULT_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                final Integer cutoff = fragment.getViewModel().cutoffFrequency.d();
                // As with the band-pass dialog, a null cutoff falls back to the view model
                // default.
                int dCutoff = cutoff == null ? fragment.getViewModel().defaultCutoffFrequency : (int) cutoff;

                Bundle result = new Bundle();
                result.putInt("bundle_value", dCutoff);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_effect_lowpassfilter", result);
                break;
            }
            case 7: {
                ActionCallback callback = (ActionCallback) owner;
                // A null callback is tolerated here, so this listener can be built without an
                // action.
                if (callback != null) callback.invoke();
                break;
            }
            case 8: {
                RecorderFragment fragment = (RecorderFragment) owner;
                int defaultMode = RecorderFragment.DEFAULT_MODE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                // The "package:" scheme with the package name makes the settings intent open this
                // app's own details page.
                final Uri mUri = Uri.parse(Intrinsics.stringPlus("package:", fragment.l0().getPackageName()));
                fragment.x0(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", mUri));
                break;
            }
            default: {
                RenameFileDialogFragment fragment = (RenameFileDialogFragment) owner;
                int defaultValue = RenameFileDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                String oldFilename = fragment.getViewModel().oldFileName.d();
                // Every null name part becomes "" so all four bundle keys are always present as
                // strings.
                oldFilename = oldFilename != null ? oldFilename : "";
                String filename = fragment.getViewModel().fileName.d();
                filename = filename != null ? filename : "";
                String oldExtFilename = fragment.getViewModel().oldFileExtension.d();
                oldExtFilename = oldExtFilename != null ? oldExtFilename : "";
                String extFilename = fragment.getViewModel().fileExtension.d();
                extFilename = extFilename != null ? extFilename : "";
                // An empty new name is replaced by the current time to the second, for example
                // 2024-01-05-13-07-42; the extension is left as entered.
                if (Intrinsics.areEqual(filename, "")) {
                    // Dividing and multiplying by 1000 drops the milliseconds before formatting.
                    long dateL = System.currentTimeMillis() / 1000;
                    Date date = new Date(dateL * 1000);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                    filename = df.format(date);
                }
                Bundle result = new Bundle();
                result.putString("bundle_filename", filename);
                result.putString("bundle_filename_ext", extFilename);
                result.putString("bundle_oldfilename", oldFilename);
                result.putString("bundle_oldfilename_ext", oldExtFilename);
                FragmentResults.deliverResult(fragment, "request_key_dialog_result_rename_file", result);
                break;
            }
        }
    }

    public DialogResultListener(AdjustPitchDialogFragment owner) {
        this.owner = owner;
        kind = 0;
    }

    public DialogResultListener(EffectAdjustRateDialog owner) {
        this.owner = owner;
        kind = 1;
    }

    public DialogResultListener(AdjustTempoDialog owner) {
        this.owner = owner;
        kind = 2;
    }

    public DialogResultListener(EffectVolumeDialog owner) {
        this.owner = owner;
        kind = 3;
    }

    public DialogResultListener(BandPassFilterDialog owner) {
        this.owner = owner;
        kind = 4;
    }

    public DialogResultListener(UpgradeDialogFragment owner) {
        this.owner = owner;
        kind = 5;
    }

    public DialogResultListener(LowPassFilterDialog owner) {
        this.owner = owner;
        kind = 6;
    }

    public DialogResultListener(ActionCallback owner) {
        this.owner = owner;
        kind = 7;
    }

    public DialogResultListener(RecorderFragment owner) {
        this.owner = owner;
        kind = 8;
    }

    public DialogResultListener(RenameFileDialogFragment owner) {
        this.owner = owner;
        kind = 9;
    }
}
