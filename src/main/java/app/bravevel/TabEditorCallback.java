/*
 * Bundles the tab editor fragment's activity-result handlers and LiveData observers into one class
 * picked by mode. As an activity-result callback, mode 0 imports the picked media into the editor
 * view model and every other mode hands it to mixFromLocalFile. As an observer, mode 2 swaps the
 * play/pause icon, mode 3 ends editing and copies selection, zoom and seek state into the editor
 * view when the observed flag turns true, and every other mode shows the pending snackbar message
 * once. The observer handlers read the fragment's view binding, which must be set or the call
 * throws.
 */
package app.bravevel;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.binding.BraveVelBinding;
import kotlin.jvm.internal.Intrinsics;

import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.snackbar.Snackbar;

public final class TabEditorCallback implements ActivityResultCallback<ActivityResult>, Observer<Object> {

    /**
     * Selects the handler: 0 or other values for activity results, 2, 3 or other values for
     * observed values.
     */
    public final int mode;
    public final TabEditorFragment fragment;

    public TabEditorCallback(TabEditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Only RESULT_OK (-1) with a non-null data Uri does anything, so a cancelled pick is ignored.
     */
    @Override
    public void onActivityResult(ActivityResult value) {
        Uri uri = null;
        switch (this.mode) {
            case 0: {
                TabEditorFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        uri = data.getData();
                    }
                    if (uri != null) {
                        Activity activity = fragment.requireActivity();
                        TabEditorViewModel editorViewModel = fragment.getEditorViewModel();
                        // The activity's ContentResolver lets the view model read the picked
                        // content Uri.
                        ContentResolver contentResolver = activity.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "mainActivity.contentResolver");
                        editorViewModel.importMedia(uri, contentResolver);
                    }
                }
                return;
            }
            // Every mode other than 0 hands the picked Uri to mixFromLocalFile with three
            // arguments of 1.
            default: {
                TabEditorFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Uri uri1 = data != null ? data.getData() : null;
                    if (uri1 != null) {
                        Activity activity = fragment.requireActivity();
                        TabEditorViewModel editorViewModel = fragment.getEditorViewModel();
                        ContentResolver contentResolver = activity.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "mainActivity.contentResolver");
                        editorViewModel.mixFromLocalFile(uri1, contentResolver, 1, 1, 1);
                    }
                }
                return;
            }
        }
    }

    /**
     * The value is cast to Boolean, so this observer must be registered on Boolean data; modes 2
     * and 3 return before the message handling at the end.
     */
    @Override
    public void onChanged(Object value) {
        // Fallback for seekEnabled while canPlay has no value.
        boolean bool = true;
        switch (this.mode) {
            case 2: {
                TabEditorFragment fragment = this.fragment;
                Boolean isRunning_ = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an explicit false shows the play icon; true and null both show pause.
                if (Intrinsics.areEqual( isRunning_, Boolean.FALSE)) {
                    BraveVelBinding binding_ = fragment.binding;
                    if (binding_ == null) {
                        // A null binding throws here rather than failing on the image call.
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    binding_.toggleButton.setImageResource(R.drawable.ic_button_play);
                } else {
                    BraveVelBinding binding_ = fragment.binding;
                    if (binding_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    binding_.toggleButton.setImageResource(R.drawable.ic_button_pause);
                }
                return;
            }
            case 3: {
                TabEditorFragment fragment = this.fragment;
                Boolean isStarted = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs only when the observed value is true; false or null leaves the view
                // unchanged.
                if (Intrinsics.areEqual( isStarted, Boolean.TRUE)) {
                    // setValue notifies isEditing's own observers right away, before the view
                    // values below are copied.
                    fragment.getEditorViewModel().isEditing().setValue(Boolean.FALSE);
                    BraveVelBinding binding_ = fragment.binding;
                    if (binding_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    Double selectionStart = fragment.getEditorViewModel().getSelectionStart().getValue();
                    // Missing selection values default to 0.0; with no start yet, selectionStart
                    // becomes 0.0.
                    binding_.braveVel.selectionStart = selectionStart == null ? 0.0D : selectionStart.doubleValue();
                    BraveVelBinding binding2_ = fragment.binding;
                    if (binding2_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    Double selectionEnd = fragment.getEditorViewModel().getSelectionEnd().getValue();
                    binding2_.braveVel.selectionEnd = selectionEnd == null ? 0.0D : selectionEnd.doubleValue();
                    BraveVelBinding binding3_ = fragment.binding;
                    if (binding3_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    Double zoomFactor = fragment.getEditorViewModel().getZoomFactor().getValue();
                    // The zoom factor value is stored in the view's duration field, defaulting to
                    // 0.0.
                    binding3_.braveVel.duration = zoomFactor != null ? zoomFactor.doubleValue() : 0.0D;
                    BraveVelBinding binding4_ = fragment.binding;
                    if (binding4_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    Boolean canPlay = fragment.getEditorViewModel().getCanPlay().getValue();
                    // Seeking stays enabled when canPlay has no value.
                    binding4_.braveVel.seekEnabled = canPlay != null ? canPlay.booleanValue() : bool;
                    BraveVelBinding binding5_ = fragment.binding;
                    if (binding5_ == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    // refreshViews comes last so the view redraws once with all four fields set.
                    binding5_.braveVel.refreshViews();
                }
                return;
            }
        }

        // Reached for every mode except 2 and 3.
        TabEditorFragment fragment = this.fragment;
        Boolean messageShown = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual( messageShown, Boolean.TRUE)) {
            // Resetting the flag first means the synchronous re-notification with false does
            // nothing, so each message is shown only once.
            fragment.getEditorViewModel().getMessageShown().setValue(Boolean.FALSE);
            // Show the pending message once
            Snackbar.make(fragment.requireView(), fragment.getEditorViewModel().getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }
}
