/*
 * Routes a dialog's positive button through one listener whose constructor overload fixes both the
 * owner and a kind from 0 to 9. onClick casts the owner back to that type. For the effect and
 * rename dialogs it packs the dialog's view-model values into a Bundle and publishes it with
 * setFragmentResult under a request key for that dialog. The other kinds open the store screen,
 * run a plain callback, or open this app's system settings page. Because kind is set only
 * alongside an owner of the matching type, each cast in onClick matches its constructor.
 */
package app.bravevel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.BandWidthType;
import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.fragment.app.FragmentKt;

import app.binding.FormBindingBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogResultListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructor overloads. Kind 9 and any value outside 0 to 8 reach the default
     * branch, which expects a RenameFileDialogFragment.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold any of the ten owner types; onClick casts it according
     * to kind.
     */
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                AdjustPitchDialogFragment fragment = (AdjustPitchDialogFragment) owner;
                int initialIndex = AdjustPitchDialogFragment.INITIAL_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = fragment.getViewModel().progress.getValue();

                // A missing progress value becomes 0, and the int is widened to double, so
                // progress 7 is sent as 7.0 under "bundle_value".
                double dValue = value != null ? (int) value : 0;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_adjustpitch", result);
                break;
            }
            case 1: {
                EffectAdjustRateDialog fragment = (EffectAdjustRateDialog) owner;
                int initialValue = EffectAdjustRateDialog.INITIAL_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = fragment.getViewModel().samplesLiveData.getValue();

                double adjustValue = (double) (value != null ? (int) value : 0);

                // Subtracts 100 from the slider value, so 130 sends 30.0, 100 sends 0.0, and a
                // missing value sends -100.0.
                double dValue = adjustValue - 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_adjustrate", result);
                break;
            }
            case 2: {
                AdjustTempoDialog fragment = (AdjustTempoDialog) owner;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = fragment.getViewModel().volume.getValue();

                // The int is cast to double before dividing by 100, so 150 becomes 1.5 rather than
                // 1; a missing value sends 0.0.
                double dValue = (double) (value != null ? (int) value : 0) / 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_adjusttempo", result);
                break;
            }
            case 3: {
                EffectVolumeDialog fragment = (EffectVolumeDialog) owner;
                int initialValue = EffectVolumeDialog.INITIAL_VALUE;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                Integer value = fragment.getViewModel().volume.getValue();

                // Scales the same way as the tempo case: 80 is sent as 0.8, and a missing value as
                // 0.0.
                double dValue = (double) (value != null ? (int) value : 0) / 100;
                Bundle result = new Bundle();
                result.putDouble("bundle_value", dValue);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_adjustvolume", result);
                break;
            }
            case 4: {
                BandPassFilterDialog fragment = (BandPassFilterDialog) owner;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                final Integer low = fragment.getViewModel().pitchValue.getValue();
                // A missing low value falls back to pitchMax, and a missing high value falls back
                // to tempoMax on the line below, so both ints are always present in the result.
                int dLow = low == null ? fragment.getViewModel().pitchMax : (int) low;
                final Integer high = fragment.getViewModel().tempoValue.getValue();
                int dHigh = high == null ? fragment.getViewModel().tempoMax : (int) high;
                FormBindingBase binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The spinner position indexes BandWidthType.values(), so the spinner entries
                // must stay in enum declaration order or the wrong type is sent.
                final int type = binding.spinner.getSelectedItemPosition();
                final BandWidthType enumType = BandWidthType.values()[type];

                Bundle result = new Bundle();
                result.putInt("bundle_value", dLow);
                result.putInt("bundle_value2", dHigh);
                // Sends the ordinal rather than the enum. It equals the spinner position, because
                // values() is in ordinal order, and the receiver must map it back through the same
                // enum.
                result.putInt("bundle_value3", enumType.ordinal());
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_bandpassfilter", result);
                break;
            }
            case 5: {
                UpgradeDialogFragment fragment = (UpgradeDialogFragment) owner;
                int initialIndex = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                // An id of 2 goes to navigation_store_jfy; 1 and every other value go to
                // navigation_store.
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
                // Dismissed after navigate, so the dialog closes no matter which store destination
                // was chosen.
                fragment.dismiss();
                break;
            }
            case 6: {
                HighPassFilterDialog fragment = (HighPassFilterDialog) owner;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                final Integer cutoff = fragment.getViewModel().progress.getValue();
                // A missing cutoff falls back to the view model's maxLength, so a value is always
                // sent.
                int dCutoff = cutoff == null ? fragment.getViewModel().maxLength : (int) cutoff;

                Bundle result = new Bundle();
                result.putInt("bundle_value", dCutoff);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_effect_highpassfilter", result);
                break;
            }
            case 7: {
                // Kind 7 carries a plain Kotlin callback instead of a fragment. It is invoked only
                // when it is not null.
                Function0 callback = (Function0) owner;
                if (callback != null) callback.invoke();
                break;
            }
            case 8: {
                RecorderFragment fragment = (RecorderFragment) owner;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                // Builds a "package:<this app's package>" URI. The APPLICATION_DETAILS_SETTINGS
                // intent uses it to open the system settings page for this app.
                final Uri mUri = Uri.parse(Intrinsics.stringPlus("package:", fragment.requireActivity().getPackageName()));
                fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", mUri));
                break;
            }
            default: {
                RenameFileDialogFragment fragment = (RenameFileDialogFragment) owner;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                // The original name and extension come from titleText and albumText; the new ones
                // come from artistText and genreText. Each missing value becomes "".
                String oldFilename = fragment.getViewModel().titleText.getValue();
                oldFilename = oldFilename != null ? oldFilename : "";
                String filename = fragment.getViewModel().artistText.getValue();
                filename = filename != null ? filename : "";
                String oldExtFilename = fragment.getViewModel().albumText.getValue();
                oldExtFilename = oldExtFilename != null ? oldExtFilename : "";
                String extFilename = fragment.getViewModel().genreText.getValue();
                extFilename = extFilename != null ? extFilename : "";
                // An empty new name is replaced with the current local time in the
                // "yyyy-MM-dd-HH-mm-ss" pattern, which gives a name made only of digits and
                // hyphens. The extension is not replaced.
                if (Intrinsics.areEqual(filename, "")) {
                    // Integer division and the multiply-back drop the milliseconds, for example
                    // 12345 ms becomes 12000 ms.
                    long dateL = System.currentTimeMillis() / 1000;
                    Date date = new Date(dateL * 1000);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                    filename = df.format(date);
                }
                // Sends both the old and the new name with their extensions, so the receiver can
                // find the existing file and build the new one.
                Bundle result = new Bundle();
                result.putString("bundle_filename", filename);
                result.putString("bundle_filename_ext", extFilename);
                result.putString("bundle_oldfilename", oldFilename);
                result.putString("bundle_oldfilename_ext", oldExtFilename);
                FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_rename_file", result);
                break;
            }
        }
    }

    /**
     * Each overload stores its owner and fixes kind: 0 pitch, 1 rate, 2 tempo, 3 volume, 4
     * band-pass, 5 upgrade, 6 high-pass, 7 callback, 8 recorder, 9 rename.
     */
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

    public DialogResultListener(HighPassFilterDialog owner) {
        this.owner = owner;
        kind = 6;
    }

    public DialogResultListener(Function0 owner) {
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
