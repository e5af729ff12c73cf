/*
 * Handles three click actions on the recorder screen, chosen by the type code fixed at
 * construction. Code 0 navigates up from the fragment. Code 1 either continues recording through
 * the audio recorder library or runs the microphone permission flow. Any other code refreshes the
 * fragment's wave empty state. The recording branch reads and then writes the view model's status
 * live data, which is how observers learn the recorder's state after a tap.
 */
package app.bravevel;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderClickListener implements View.OnClickListener {
    // Selects which action onClick performs.
    public final int type;
    /**
     * Fragment whose view model and methods every branch of onClick acts on; it is never
     * reassigned.
     */
    public final RecorderFragment fragment;
    /**
     * One instance serves one action, so the fragment passes a different type for each control it
     * wires.
     */
    public RecorderClickListener(RecorderFragment recorderFragment, int type) {
        this.type = type;
        fragment = recorderFragment;
    }
    @Override public final void onClick(View view) {
        switch (type) {
            case 0:
                RecorderFragment closingFragment = fragment;
                Intrinsics.checkNotNullParameter(closingFragment, "this$0");
                NavController findNavController = NavHostFragment.findNavController(closingFragment);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigateUp();
                return;
            case 1:
                RecorderFragment recordingFragment = fragment;
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                // A null status is treated like any value other than 2, so before any status is
                // posted a tap goes down the permission path.
                Integer value = recordingFragment.getViewModel().getStatusLive().getValue();
                if (value == null || value.intValue() != 2) {
                    // 0 (granted) goes straight to the overwrite check; otherwise the fragment shows
                    // its permission dialog when a rationale is due, else launches the request.
                    int permissionState = ContextCompat.checkSelfPermission(recordingFragment.requireContext(), "android.permission.RECORD_AUDIO");
                    if (permissionState != 0 && recordingFragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                        recordingFragment.showRecordPermissionDialog();
                        return;
                    } else if (permissionState != 0) {
                        // The request result goes to whatever callback the fragment registered
                        // with this launcher; if the launcher is unset, the tap throws instead of
                        // doing nothing.
                        ActivityResultLauncher<String> activityResultLauncher = recordingFragment.recordPermissionLauncher;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch("android.permission.RECORD_AUDIO", null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                            throw null;
                        }
                    } else {
                        recordingFragment.confirmOverwriteAndRecord();
                        return;
                    }
                } else {
                    // With live status 2, no permission check or overwrite prompt is shown.
                    RecorderViewModel viewModel = recordingFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Continue the recorder when its status is 2; a result of 0 starts the timer.
                    if ((JGTAudioRecorderLib.instance.GetRecorderStatus() == 2 ? JGTAudioRecorderLib.instance.Continue() : 0) == 0) {
                        // If the library does not itself report status 2, Continue is skipped but
                        // the expression still yields 0, so the timer starts anyway.
                        viewModel.startTimer();
                    }
                    // The status is read back from the library after the call, so observers see
                    // the recorder's actual state even when Continue returned nonzero.
                    viewModel.getStatusLive().setValue(Integer.valueOf(JGTAudioRecorderLib.instance.GetRecorderStatus()));
                    return;
                }
            default:
                // Reached by every type other than 0 and 1.
                RecorderFragment waveFragment = fragment;
                Intrinsics.checkNotNullParameter(waveFragment, "this$0");
                waveFragment.updateWaveEmptyState();
                return;
        }
    }
}
