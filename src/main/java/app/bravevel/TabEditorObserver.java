/*
 * Observer and activity-result callback tied to the editor tab fragment. As an Observer, its type
 * decides what a Boolean LiveData change does. Type 1 finishes loading by pushing the view model's
 * left and right draw buffers into the waveform panel. Type 2 finishes a selection by setting the
 * view's previousValue to the cursor time. Any other type disables or re-enables the editing
 * controls. As an ActivityResultCallback, whatever its type, it takes a picked file, resolves a
 * cache path for it and runs InsertLocalFileJob2 on a background coroutine.
 */
package app.bravevel;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.bravevel.widget.WaveformPanel;
import app.binding.BraveVelBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelView;

import java.util.Objects;

public final class TabEditorObserver
        implements Observer<Object>, ActivityResultCallback<ActivityResult> {
    /**
     * Read only by onChanged; onActivityResult does not look at it.
     */
    public final int type;
    public final TabEditorFragment fragment;

    public TabEditorObserver(final TabEditorFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object newValue) {
        switch (type) {
            case 1: {
                final TabEditorFragment owner = fragment;
                final Boolean value = (Boolean) newValue;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Comparing with true means a null or false value does nothing; only true
                // completes the load.
                if (Intrinsics.areEqual(value, true)) {
                    // The loading flag is cleared before the binding is checked, so it is cleared
                    // even when a missing binding throws below.
                    owner.getEditorViewModel().isLoading().setValue(false);

                    final BraveVelBinding binding = owner.binding;
                    if (binding != null) {
                        final JGTBraveVelView braveVel = binding.braveVel;
                        final double[] left = owner.getEditorViewModel().getDrawLeft();
                        final int length = owner.getEditorViewModel().getDrawLeftLength();
                        final double[] right = owner.getEditorViewModel().getDrawRight();
                        final int rightLength = owner.getEditorViewModel().getDrawRightLength();
                        final WaveformPanel waveView = braveVel.waveView;
                        // The panel's waveform count decides which buffers are used. With 0
                        // nothing is set, with 1 only the left buffer is used, and with 2 or more
                        // the first two slots get left, then right. A single-waveform panel
                        // therefore never sees the right buffer.
                        final int size = waveView.waveforms.size();
                        if (size > 0) {
                            if (size == 1) {
                                waveView.waveforms.get(0).setSamples(left, length);
                            } else {
                                waveView.waveforms.get(0).setSamples(left, length);
                                waveView.waveforms.get(1).setSamples(right, rightLength);
                            }
                        }

                        // The binding is read again, and refreshViews is called only after the
                        // samples are set, so it works on the new data.
                        final BraveVelBinding refreshBinding = owner.binding;
                        if (refreshBinding != null) {
                            refreshBinding.braveVel.refreshViews();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                    } else {
                        // A null binding throws Kotlin's UninitializedPropertyAccessException;
                        // every binding read in this class does the same.
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                }
                break;
            }

            case 2: {
                final TabEditorFragment owner = fragment;
                final Boolean value = (Boolean) newValue;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Same true-only rule as type 1; null and false are ignored.
                if (Intrinsics.areEqual(value, true)) {
                    owner.getEditorViewModel().isSelecting().setValue(false);
                    final BraveVelBinding binding = owner.binding;
                    if (binding != null) {
                        final JGTBraveVelView braveVel = binding.braveVel;
                        // The cursor time is read from the view model's LiveData at the moment the
                        // selecting flag turns true, and a null value falls back to 0.0.
                        final Double time = (Double) owner.getEditorViewModel().getCursorTime().getValue();
                        double previousValue;
                        previousValue = 0.0;
                        if (time != null) {
                            previousValue = (double) time;
                        }
                        // Set on the view before refreshViews, so the refresh uses the new cursor
                        // time.
                        braveVel.previousValue = previousValue;
                        final BraveVelBinding refreshBinding = owner.binding;
                        if (refreshBinding != null) {
                            refreshBinding.braveVel.refreshViews();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                }
                break;
            }
            default: {
                final TabEditorFragment owner = fragment;
                final Boolean value = (Boolean) newValue;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Unlike types 1 and 2, a null value here throws instead of being ignored, because
                // the Boolean is unboxed.
                Intrinsics.checkNotNullExpressionValue(value, "newValue");
                // True locks the editing controls: publish, play, stop and toggle are disabled and
                // the selection handles are hidden. False reverses each step in the same order.
                if (value) {
                    final Button buttonPublish = owner.publishButton;
                    if (buttonPublish != null) {
                        buttonPublish.setEnabled(false);
                        final BraveVelBinding playBinding = owner.binding;
                        if (playBinding != null) {
                            playBinding.playButton.setEnabled(false);
                            final BraveVelBinding stopBinding = owner.binding;
                            if (stopBinding != null) {
                                stopBinding.stopButton.setEnabled(false);
                                final BraveVelBinding toggleBinding = owner.binding;
                                if (toggleBinding != null) {
                                    toggleBinding.toggleButton.setEnabled(false);
                                    final BraveVelBinding editorBinding = owner.binding;
                                    if (editorBinding != null) {
                                        editorBinding.braveVel.handlesVisible = false;
                                        editorBinding.braveVel.layoutHandles();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                    } else {
                        // The publish button is checked first. If it is null, nothing has changed
                        // yet when the exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("_buttonPublish");
                        throw null;
                    }
                } else {
                    final Button buttonPublish = owner.publishButton;
                    if (buttonPublish != null) {
                        // Re-enabling also starts with the publish button, so a missing button
                        // throws before any other control is touched.
                        buttonPublish.setEnabled(true);
                        final BraveVelBinding playBinding = owner.binding;
                        if (playBinding != null) {
                            playBinding.playButton.setEnabled(true);
                            final BraveVelBinding stopBinding = owner.binding;
                            if (stopBinding != null) {
                                stopBinding.stopButton.setEnabled(true);
                                final BraveVelBinding toggleBinding = owner.binding;
                                if (toggleBinding != null) {
                                    toggleBinding.toggleButton.setEnabled(true);
                                    final BraveVelBinding editorBinding = owner.binding;
                                    if (editorBinding != null) {
                                        editorBinding.braveVel.handlesVisible = true;
                                        // Re-places the handles so the new visibility shows at once.
                                        editorBinding.braveVel.layoutHandles();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_buttonPublish");
                        throw null;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        final TabEditorFragment owner = fragment;
        final ActivityResult activityResult = result;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled picker, or a result with no data URI, does
        // nothing.
        if (activityResult.getResultCode() == -1) {
            final Intent resultIntent = activityResult.getData();
            final Uri data = resultIntent == null ? null : resultIntent.getData();
            if (data != null) {
                final Activity activity = owner.requireActivity();
                final TabEditorViewModel editorViewModel = owner.getEditorViewModel();
                final ContentResolver contentResolver = activity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "mainActivity.contentResolver");
                Objects.requireNonNull(editorViewModel);
                // The display name read through the content resolver is used to build the cache
                // path. A null cache path stops the import before any job starts.
                final String displayName = FileUtils.getDisplayName(data, contentResolver);
                final Application application = editorViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "this.getApplication()");
                final String cacheFilePath = FileUtils.getCacheFilePath(application, displayName);
                if (cacheFilePath != null) {
                    // The progress title is read on the calling thread before the coroutine
                    // starts, and handed to the job.
                    final String resourceString = editorViewModel.getResourceString(R.string.progress_title_processing);
                    // GlobalScope ties the job to no lifecycle, so it keeps running after the
                    // fragment is gone. The IO dispatcher keeps the job's work off the main
                    // thread.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        // The job receives the URI, the cache path, the resolver and the title,
                        // and its run() is called directly inside the coroutine.
                        new InsertLocalFileJob2(scope, editorViewModel, data, cacheFilePath, contentResolver, resourceString).run();
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }
}
