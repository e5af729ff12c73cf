/*
 * Click handler for PlayerFragment controls, with the action chosen by caseIndex: 0 navigates up,
 * 1 starts or resumes playback, and any other value closes the player. Starting reads the seek
 * bar, converts its value to a sample position with JGTBraveVelLib, opens the file in
 * JGTAudioPlayerLib and starts playback from that position. Resuming calls Continue on the native
 * player. On success both paths start the view model timer. Both copy the native player status
 * into the view model's status LiveData, and both show an error dialog with any non-zero result
 * code.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.BaseWaveEditorBinding;
import com.garnerex.app.android.bravevel.PlayerFragment;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener2 implements View.OnClickListener {

    public final int caseIndex;
    public final PlayerFragment fragment;

    public PlayerClickListener2(PlayerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PlayerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                NavController navController2 = NavHostFragment.findNavController(it);
                Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                navController2.navigateUp();
                break;
            }
            case 1: {
                PlayerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Only status values 0 and 2 lead to an action. Any other value, or null, makes
                // the click do nothing.
                Integer value2 = it.getPlayerViewModel().getPlayerStatus().getValue();
                if (value2 != null && value2 == 0) {
                    String inputFileName = it.getPlayerViewModel().getFileName().getValue();
                    int result = -1;
                    // Without a file name nothing is opened and no dialog is shown.
                    if (inputFileName == null) {
                        break;
                    }
                    BaseWaveEditorBinding binding2 = it.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    int parameterValue = binding2.seekBarProgress.getProgress();
                    JGTBraveVelLib editorLib = JGTBraveVelLib.instance;
                    Intrinsics.checkNotNullExpressionValue(editorLib, "getInstance()");
                    // The progress is treated as a percentage of the file's total samples. For
                    // example, progress 25 on a 400000-sample file gives start position 100000.
                    long startPos = parameterValue * editorLib.GetAudioFileTotalSamples(inputFileName) / 100;
                    PlayerViewModel viewModel = it.getPlayerViewModel();
                    String fileName = viewModel.getFileName().getValue();
                    if (fileName == null) {
                        result = -1;
                    } else {
                        JGTAudioPlayerLib jGTAudioPlayerLib = JGTAudioPlayerLib.instance;
                        // A native player whose status is not 0 is stopped before the file is
                        // opened again.
                        if (jGTAudioPlayerLib.GetPlayerStatus() != 0) {
                            viewModel.stopPlayback(true);
                        }
                        new ProgressUpdater(fileName, viewModel);
                        new CoroutineLaunchLambda(viewModel);
                        // Start runs only if Open returned 0, and the timer starts only if both
                        // returned 0. The first non-zero code is kept and shown in the error
                        // dialog below.
                        result = jGTAudioPlayerLib.Open(fileName);
                        if (result == 0) {
                            result = jGTAudioPlayerLib.Start(startPos);
                        }
                        if (result == 0){
                            viewModel.startTimer();
                        }
                        // The status is copied from the native player whether or not the calls
                        // succeeded.
                        viewModel.getPlayerStatus().setValue(jGTAudioPlayerLib.GetPlayerStatus());
                    }
                    if (result == 0) {
                        break;
                    }
                    AppNameProvider.Companion.showErrorDialog(it.requireContext(), result);
                    break;
                }
                if (value2 != null && value2 == 2) {
                    PlayerViewModel viewModel = it.getPlayerViewModel();
                    JGTAudioPlayerLib playerLib = JGTAudioPlayerLib.instance;
                    int retVal = 0;
                    // Continue is called only when the native player also reports status 2.
                    // Otherwise retVal stays 0, and the timer still starts.
                    if (playerLib.GetPlayerStatus() == 2) {
                        retVal = playerLib.Continue();
                    }
                    if (retVal == 0) {
                        viewModel.startTimer();
                    }
                    viewModel.getPlayerStatus().setValue(playerLib.GetPlayerStatus());
                    if (retVal != 0) {
                        AppNameProvider.Companion.showErrorDialog(it.requireContext(), retVal);
                    }
                }
                break;
            }
            default: {
                PlayerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.closePlayer();
                break;
            }
        }
    }
}
