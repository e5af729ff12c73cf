/*
 * Handles three recorder-screen buttons chosen by a fixed code. Code 0 finishes: it resolves the
 * recording under the app's files directory, posts it as a fragment result whose key depends on
 * the screen's mode, and navigates up. Code 1 pauses: it stops the duration timer, pauses the
 * recorder library when needed and publishes its status. Any other code opens a rename dialog
 * seeded with the current file name and output format.
 */
package app.bravevel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;

import com.garnerex.app.android.bravevel.AudioFormat;
import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioRecorderLib;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderClickListener2 implements View.OnClickListener {
    public final RecorderFragment fragment;
    public final int action;

    public RecorderClickListener2(RecorderFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        switch (action){
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Integer recorderStateVal = fragment.getViewModel().getStatusLive().getValue();
                // Only statuses 1 and 2 reset the waveform to its empty state. A null status or
                // any other status skips this step.
                if (recorderStateVal != null && recorderStateVal == 1 || recorderStateVal != null && recorderStateVal == 2) {
                    fragment.updateWaveEmptyState();
                }
                String mFileName = fragment.getViewModel().fileNameLive.getValue();
                String mFullFileName = null;
                Context context = fragment.requireContext();
                // The full path is the files directory, a slash and the stored name, so rec.mp3
                // gives <filesDir>/rec.mp3. With no name there is no path and no result is posted,
                // but the screen still navigates up.
                if (mFileName != null) {
                    String s_1 = String.format("%s/%s",
                            Arrays.copyOf(new Object[]{context.getFilesDir().getAbsolutePath(), mFileName}, 2));
                    Intrinsics.checkNotNullExpressionValue(s_1, "java.lang.String.format(format, *args)");
                    mFullFileName = s_1;
                }
                String s1;
                String SuccessRecordingFilePath = mFullFileName;
                if (SuccessRecordingFilePath != null) {
                    File file = new File(SuccessRecordingFilePath);
                    // A missing file shows a message naming it and returns early. The screen stays
                    // open and no result is sent.
                    if (!file.exists()) {
                        String strMsg = fragment.getString(R.string.msg_format_record_file_isnot_exist);
                        Intrinsics.checkNotNullExpressionValue(strMsg, "this.getString(R.string.\u2026_record_file_isnot_exist)");
                        s1 = String.format(strMsg, Arrays.copyOf(new Object[]{mFileName != null ? mFileName : ""}, 1));
                        Intrinsics.checkNotNullExpressionValue(s1, "java.lang.String.format(format, *args)");
                        AppNameProvider.Companion.showMessageDialog(fragment.requireContext(), s1);
                        return;
                    }
                    if (new File(SuccessRecordingFilePath).exists()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_full_filename", mFullFileName);
                        // Mode 1 posts under the import-voice key, while mode 0 and any other mode
                        // post under the insert-voice key. The caller must listen on the key that
                        // matches the mode it set.
                        if (fragment.mode == 1) {
                            FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_importvoice", bundle);
                        } else if (fragment.mode == 0) {
                            FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_insertvoice", bundle);
                        } else {
                            FragmentKt.setFragmentResult(fragment, "request_key_dialog_result_insertvoice", bundle);
                        }
                    }
                }
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            }
             case 1: {
                 Intrinsics.checkNotNullParameter(fragment, "this$0");
                 RecorderViewModel viewModel = fragment.getViewModel();
                 Timer timerDuration = viewModel.timer;
                 // The timer is cancelled and cleared, so a later start does not reuse a cancelled
                 // Timer, which cannot be scheduled again.
                 if (timerDuration != null) {
                     timerDuration.cancel();
                     viewModel.timer = null;
                 }
                 JGTAudioRecorderLib recorder = JGTAudioRecorderLib.INSTANCE;
                 // Pause is called only when the recorder reports status 1. The status is then
                 // read again and pushed to the live data, so observers see the recorder's actual
                 // state.
                 if (recorder.GetRecorderStatus() == 1) {
                     recorder.Pause();
                 }
                 viewModel.getStatusLive().setValue(recorder.GetRecorderStatus());
                 break;
            }
            default:{
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String strFileName = fragment.getViewModel().getFileName().getValue();
                // A missing file name becomes empty and a missing format becomes MP3, so the
                // dialog always receives both arguments.
                if (strFileName == null) {
                    strFileName = "";
                }
                //使用录音类型的文件类型作为输出文件类型
                AudioFormat strOutputFormat = fragment.getViewModel().getRecorderType().getValue();
                if (strOutputFormat == null) {
                    strOutputFormat = AudioFormat.MP3;
                }
                RenameOutputFileDialog renameOutputFileDialog = new RenameOutputFileDialog();
                Bundle _bundle = new Bundle();
                _bundle.putString("bundle_filename", strFileName);
                // The format is passed as its enum ordinal, so the reader must map it back using
                // the same AudioFormat order. Reordering the enum would change which format is
                // meant.
                _bundle.putInt("bundle_output_format_ordinal", strOutputFormat.ordinal());
                renameOutputFileDialog.setArguments(_bundle);
                renameOutputFileDialog.show(fragment.getParentFragmentManager(), fragment.getString(R.string.dialog_tag_rename));
                break;
            }
        }
    }
}
