/*
 * Handles two player-screen buttons, chosen by mode. Mode 0 closes the player. When the player was
 * opened to pick a sound effect or track for the editor, it stops playback if needed. It then
 * returns the chosen file's path as a fragment result and pops back to the editor. Any other mode
 * cancels the view model's timer, pauses the audio library if it is playing, and copies the
 * library's status into the view model. A non-zero error from the pause is shown in a dialog.
 */
package app.bravevel;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.PlayerFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioPlayerLib;

import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Timer;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                final PlayerFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                // Channel modes 1 (sound effect, inserted) and 2 (track, mixed) return the chosen
                // file to the editor; other values just close the player.
                final int channelMode = fragment.getPlayerViewModel().channelMode;
                if (channelMode == 1 || channelMode == 2) {

                    // Any status other than 0, including a missing one, makes the player stop
                    // before the file is handed back.
                    Integer status = fragment.getPlayerViewModel().getPlayerStatus().getValue();
                    if (status == null || (int) status != 0) {
                        fragment.stopPlayer();
                    }

                    String cFileName = fragment.getPlayerViewModel().getFileName().getValue();
                    // The result is sent only for a non-null path that exists on disk. Otherwise
                    // the editor gets no result, but the back stack is still popped.
                    if (cFileName != null && new File(cFileName).exists()) {
                        Bundle result = new Bundle();
                        result.putString("bundle_full_filename", cFileName);
                        // Channel mode 1 posts under the sound-effect key, and 2 under the
                        // sound-track key.
                        FragmentKt.setFragmentResult(fragment, channelMode == 1 ? "request_key_dialog_result_insertcloud_soundeffect" : "request_key_dialog_result_insertcloud_soundtrack", result);
                    }

                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    // With inclusive false, the editor destination stays and becomes the visible
                    // screen.
                    controller.popBackStack(R.id.navigation_editor, false);
                } else {
                    fragment.closePlayer();
                }

                break;
            }
            default: {
                final PlayerFragment fragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");

                final PlayerViewModel playerViewModel = fragment.getPlayerViewModel();
                // The timer is cancelled and cleared; a cancelled java.util.Timer can't be
                // scheduled again, so a later start needs a new one.
                Timer playerTimer = playerViewModel.timer;

                if (playerTimer != null) {
                    playerTimer.cancel();
                    playerViewModel.timer = null;
                }

                // Stays 0 unless Pause runs, so no error dialog appears when playback wasn't
                // active.
                int err = 0;
                final JGTAudioPlayerLib playerLib = JGTAudioPlayerLib.instance;
                int currentPlayerStatus = playerLib.GetPlayerStatus();
                if (currentPlayerStatus == 1) {// pause only while playing
                    err = playerLib.Pause();
                }

                // The status is read again after the possible pause, so the LiveData shows the
                // library's actual state in both cases.
                currentPlayerStatus = playerLib.GetPlayerStatus();
                playerViewModel.getPlayerStatus().setValue(currentPlayerStatus);

                if (err != 0) {
                    AppNameProvider.Companion.showErrorDialog(fragment.requireContext(), err);
                }

                break;
            }
        }
    }

    public PlayerClickListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
