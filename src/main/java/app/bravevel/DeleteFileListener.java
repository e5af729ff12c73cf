package app.bravevel;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTrackListBinding;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes a file from the app's files directory, then removes its row from the list.
 */
public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final TabFileManagerFragment fragment;
    public final String fileName;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        TabFileManagerFragment fragment = this.fragment;
        String fileName = this.fileName;
        int defaultIndex = TabFileManagerFragment.DEFAULT_INDEX;
        Intrinsics.checkParameterIsNotNull(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fileName, "$strFileName");
        Context context = fragment.m0();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The file is looked up by name directly under getFilesDir(), so fileName is taken as
        // relative to that directory.
        String strFullFileName = String.format("%s/%s", Arrays.copyOf(new Object[]{context.getFilesDir().getAbsolutePath(), fileName}, 2));
        Intrinsics.checkNotNullExpressionValue(strFullFileName, "java.lang.String.format(format, *args)");
        Intrinsics.checkParameterIsNotNull(strFullFileName, "strFullFileName");
        // The model and list change only when the file really was deleted; a failed delete leaves
        // both as they were.
        if (new File(strFullFileName).delete()) {
            int position = fragment.getFileManagerViewModel().removeFile(strFullFileName);
            // A negative position means the model had no entry for the path, so the adapter is not
            // notified.
            if (position >= 0) {
                AbstractTrackListBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                RecyclerView.e_2 adapter = binding.trackList.getAdapter();
                if (adapter != null) {
                    // Notifies removal of one item at position so only that row animates out.
                    adapter.a.d(position, 1);
                }
            }
        }
    }

    public DeleteFileListener(TabFileManagerFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }
}
