/*
 * Dialog button handler that discards a recording and starts a new one: it deletes the file at the
 * stored path, then tells the recorder fragment to begin recording.
 */
package app.bravevel;

import android.content.DialogInterface;

import com.garnerex.app.android.bravevel.RecorderFragment;

import java.io.File;

    public final class DeleteRecordingClickListener implements DialogInterface.OnClickListener {
        public final String fileName;
        public final RecorderFragment fragment;

        public DeleteRecordingClickListener(final String fileName, final RecorderFragment fragment) {
            this.fileName = fileName;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            final String str = fileName;
            final RecorderFragment recorderFragment = fragment;

            // The result of delete is ignored, so recording restarts even when the file was
            // already gone.
            new File(str).delete();
            recorderFragment.startRecording();
        }
    }
