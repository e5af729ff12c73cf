/*
 * Handles four editor clicks picked by kind: 0 shows the publish dialog, 1 the edit commands
 * dialog, 2 a time entry dialog for the selection start, and any other kind a time entry dialog
 * for the playing position. Each time entry path builds a TimeSetDialogFragment whose arguments
 * carry a title, current value, maximum and type code. It remembers the dialog in a field of the
 * editor fragment and ignores the click while that dialog is still added. All dialogs are shown on
 * the editor's parent fragment manager.
 */
package app.bravevel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeEntryClickListener implements View.OnClickListener {
    public final int kind;
    public final TabEditorFragment fragment;

    public TimeEntryClickListener(TabEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            TabEditorFragment editorFragment = this.fragment;
            Intrinsics.checkNotNullParameter(editorFragment, "this$0");
            String tag = editorFragment.getString(R.string.dialog_tag_publish);
            Intrinsics.checkNotNullExpressionValue(tag, "this.getString(R.string.dialog_tag_publish)");
            new PublishDialog().show(editorFragment.getParentFragmentManager(), tag);
            return;
        }
        if (kind == 1) {
            TabEditorFragment editorFragment = this.fragment;
            Intrinsics.checkNotNullParameter(editorFragment, "this$0");
            new EditCommandsDialog().show(editorFragment.getParentFragmentManager(), editorFragment.getString(R.string.dialog_tag_editcommands));
            return;
        }
        if (kind == 2) {
            TabEditorFragment editorFragment = this.fragment;
            Intrinsics.checkNotNullParameter(editorFragment, "this$0");
            Fragment openDialog = editorFragment.sharedDialogHelper;
            // A null field and a dialog that is no longer added both compare unequal to TRUE, so
            // either case lets a new dialog open.
            if (Intrinsics.areEqual(openDialog == null ? null : Boolean.valueOf(openDialog.isAdded()), Boolean.TRUE)) {
                return;
            }
            String title = editorFragment.getString(R.string.dialog_title_begintime);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_title_begintime)");
            Double beginTime = editorFragment.getEditorViewModel().getSelectionStart().getValue();
            double currentValue = beginTime == null ? 0.0d : beginTime.doubleValue();
            // The maximum comes from getZoomFactor and, like the start value, defaults to 0.0 when
            // unset.
            Double duration = editorFragment.getEditorViewModel().getZoomFactor().getValue();
            if (duration == null) {
                duration = Double.valueOf(0.0d);
            }
            double maxValue = duration.doubleValue();
            Bundle bundle = new Bundle();
            bundle.putString("bundle_title", title);
            bundle.putDouble("bundle_current_value", currentValue);
            bundle.putDouble("bundle_max_value", maxValue);
            // Type code 0 marks the begin time entry; the playing position path sends 2.
            bundle.putInt("bundle_set_time_type", 0);
            TimeSetDialogFragment timeSetDialogFragment = new TimeSetDialogFragment();
            timeSetDialogFragment.setArguments(bundle);
            // Kept in the fragment so the next click can test whether this dialog is still added.
            editorFragment.sharedDialogHelper = timeSetDialogFragment;
            timeSetDialogFragment.show(editorFragment.getParentFragmentManager(), editorFragment.getString(R.string.dialog_tag_begintime));
            return;
        }
        TabEditorFragment editorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editorFragment, "this$0");
        // This path uses its own field, separate from the begin time path, so the two time dialogs
        // are guarded independently and may be open together.
        Fragment openDialog = editorFragment.sharedDialogHelperExtra;
        if (Intrinsics.areEqual(openDialog != null ? Boolean.valueOf(openDialog.isAdded()) : null, Boolean.TRUE)) {
            return;
        }
        String title = editorFragment.getString(R.string.dialog_title_playingpos);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_title_playingpos)");
        Double playingPosition = editorFragment.getEditorViewModel().getCursorTime().getValue();
        double currentValue = playingPosition == null ? 0.0d : playingPosition.doubleValue();
        Double duration = editorFragment.getEditorViewModel().getZoomFactor().getValue();
        // Current value and maximum both default to 0.0 when their LiveData is unset.
        double maxValue = duration != null ? duration.doubleValue() : 0.0d;
        Bundle bundle = new Bundle();
        bundle.putString("bundle_title", title);
        bundle.putDouble("bundle_current_value", currentValue);
        bundle.putDouble("bundle_max_value", maxValue);
        bundle.putInt("bundle_set_time_type", 2);
        TimeSetDialogFragment timeSetDialogFragment = new TimeSetDialogFragment();
        timeSetDialogFragment.setArguments(bundle);
        editorFragment.sharedDialogHelperExtra = timeSetDialogFragment;
        timeSetDialogFragment.show(editorFragment.getParentFragmentManager(), editorFragment.getString(R.string.dialog_tag_playingpos));
    }
}
