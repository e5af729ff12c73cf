/*
 * Confirm-button handler that deletes a file from the app's private files directory and then drops
 * its row from the file manager's track list. The path is built as "<filesDir>/<fileName>", and
 * that same full path is the key handed to the view model's removeByFilename. The list is touched
 * only after a successful delete and a non-negative position from the view model, so a failed
 * delete or an unknown path leaves the list unchanged.
 */
package app.bravevel;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTrackListBinding;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final TabFileManagerFragment fragment;
    public final String fileName;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        TabFileManagerFragment fragment = this.fragment;
        String fileName = this.fileName;
        Intrinsics.checkParameterIsNotNull(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fileName, "$strFileName");
        Context context = fragment.requireContext();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Joins the two parts with a slash, for example "<filesDir>/song.wav"; a fileName that
        // contains a slash would point into a subdirectory.
        String strFullFileName = String.format("%s/%s", Arrays.copyOf(new Object[]{context.getFilesDir().getAbsolutePath(), fileName}, 2));
        Intrinsics.checkNotNullExpressionValue(strFullFileName, "java.lang.String.format(format, *args)");
        Intrinsics.checkParameterIsNotNull(strFullFileName, "strFullFileName");
        // File.delete returns false when the file is missing or can't be removed, and in that case
        // nothing else in this method runs.
        if (new File(strFullFileName).delete()) {
            int position = fragment.getFileManagerViewModel().removeByFilename(strFullFileName);
            if (position >= 0) {
                AbstractTrackListBinding binding = fragment.binding;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached; a null binding means the fragment's view binding isn't
                // set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.trackList.getAdapter();
                if (adapter != null) {
                    // Notifies removal of one item at position so only that row animates out; the
                    // rows after it are rebound, as their click listeners hold their positions.
                    adapter.notifyItemRangeRemoved(position, 1);
                    // Rebinds from the removed position to the end. If the adapter's count already
                    // reflects the removal, 4 remaining rows and position 2 give rows 2 and 3.
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
                }
            }
        }
    }

    public DeleteFileListener(TabFileManagerFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }
}
