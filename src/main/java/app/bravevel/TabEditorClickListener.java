/*
 * Click listener for the editor tab; its action index selects one of five behaviours on
 * TabEditorFragment. 0 forwards to the import button, 1 starts a new project, 2 toggles playback,
 * 3 opens the upgrade dialog, and any other value opens the end-time dialog. Playback reads the
 * selection and cursor times from TabEditorViewModel, scales them to sample positions in the
 * library's editor buffer and calls JGTBraveVelLib.Play. The end-time dialog answers through
 * SetTimeDialogListener's fragment result.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import com.garnerex.app.android.bravevel.TabEditorFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;

public final class TabEditorClickListener
        implements View.OnClickListener {
    public final int action;
    public final TabEditorFragment fragment;

    public TabEditorClickListener(final TabEditorFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        switch (action) {
            case 0: {
                TabEditorFragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Simulates a click on the import button, so both paths share that button's
                // handling. A null button throws Kotlin's UninitializedPropertyAccessException.
                final Button buttonImport = owner.importButton;
                if (buttonImport == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_buttonImport");
                    throw null;
                } else {
                    buttonImport.performClick();
                    return;
                }
            }

            case 1: {
                TabEditorFragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Boolean bo = owner.getEditorViewModel().isEditorLocked().getValue();
                // A null editor-locked value counts as locked, so the import dialog opens
                // without asking.
                boolean z = bo != null ? !bo : false;
                // When the editor is unlocked, a confirmation is asked before a new project clears
                // the cache; otherwise the import dialog opens at once.
                if (z) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireActivity());
                    builder.setTitle(R.string.alertdialog_title_clearcache_newproject);
                    builder.setMessage(R.string.alertdialog_message_clearcache_newproject);
                    // Yes runs an ActionClickListener built with the fragment. No uses the shared
                    // TabEditorDialogListener instance.
                    builder.setPositiveButton(R.string.button_yes, new ActionClickListener(owner));
                    builder.setNegativeButton(R.string.button_no, TabEditorDialogListener.instance);
                    builder.show();
                } else {
                    String tag = owner.getString(R.string.dialog_tag_import);
                    Intrinsics.checkNotNullExpressionValue(tag, "this.getString(R.string.dialog_tag_import)");
                    ImportDialogFragment importDialog = new ImportDialogFragment();
                    importDialog.show(owner.getParentFragmentManager(), tag);
                }

                return;
            }

            case 2: {
                TabEditorFragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Boolean playing = (Boolean) owner.getEditorViewModel().isPlaying().getValue();
                // A null playing flag counts as stopped, so the press starts playback.
                if (playing == null ? false : playing.booleanValue()) {
                    owner.getEditorViewModel().stopPlayback();
                } else {
                    TabEditorViewModel viewModel = owner.getEditorViewModel();
                    Double start = (Double) viewModel.getSelectionStart().getValue();
                    double startTime = start == null ? 0.0 : start.doubleValue();
                    Double end = (Double) viewModel.getSelectionEnd().getValue();
                    double endTime = end == null ? 0.0 : end.doubleValue();
                    Double cursor = (Double) viewModel.getCursorTime().getValue();
                    double cursorTime = cursor == null ? 0.0 : cursor.doubleValue();
                    // The zoom factor's value serves as the total time that the selection and
                    // cursor times are scaled against.
                    Double duration = (Double) viewModel.getZoomFactor().getValue();
                    double totalTime;
                    if (duration == null) {
                        totalTime = 0.0;
                    } else {
                        totalTime = duration;
                    }
                    JGTBraveVelLib lib = JGTBraveVelLib.instance;
                    Intrinsics.checkNotNullExpressionValue(lib, "getInstance()");
                    long totalSamples = lib.GetEditorSamplesPerChannel();
                    long cursorSample = 0L;
                    long endSample;
                    long startSample;
                    // convert the times to sample positions
                    if (totalTime != 0.0) {
                        double samples = totalSamples;
                        // Each time is scaled by its share of the total, and the cast truncates
                        // toward zero. With totalTime 10.0 and 441000 samples, start 2.5, end 5.0
                        // and cursor 3.75 give 110250, 220500 and 165375.
                        endSample = (long) (endTime / totalTime * samples);
                        startSample = (long) (startTime / totalTime * samples);
                        cursorSample = (long) (cursorTime / totalTime * samples);
                    } else {
                        // With no total time, every position is 0. The cursor-in-selection test
                        // then fails, so playback runs from 0 to totalSamples.
                        startSample = 0L;
                        endSample = 0L;
                    }
                    // a cursor inside the selection plays up to the selection end
                    long playEnd = cursorSample >= startSample && cursorSample < endSample ? endSample : totalSamples;
                    int sampleRate = lib.GetEditorInnerSampleRate();
                    // The progress and silence-refresh handlers are built with the inner sample
                    // rate and the view model before Play is called. No reference to them is kept
                    // here.
                    new ProgressHandler(sampleRate, viewModel);
                    new SilenceRefreshHandler(viewModel);
                    // Plays from the cursor sample to playEnd. In the example above that is 165375
                    // to 220500; a cursor at 7.5 (330750) lies outside the selection and would
                    // play to 441000.
                    int result = lib.Play(cursorSample, playEnd);
                    // Zero counts as success and is the only case that sets isPlaying. Any other
                    // code is passed to showOperationFailed.
                    if (result == 0) {
                        viewModel.isPlaying().setValue(Boolean.TRUE);
                    } else {
                        viewModel.showOperationFailed(result);
                    }
                }
                return;
            }

            case 3: {
                androidx.fragment.app.Fragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                new UpgradeDialogFragment().show(owner.getParentFragmentManager(), owner.getString(R.string.dialog_tag_editcommands));
                return;
            }

            default: {
                TabEditorFragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final androidx.fragment.app.Fragment dialogFragment = owner.sharedDialogHelperAlt;
                // Skips opening when the end-time dialog shown last time is still added, so
                // repeated taps do not stack dialogs. A null field, or a dialog no longer added,
                // lets a new one open.
                if (!Intrinsics.areEqual(dialogFragment != null ? Boolean.valueOf(dialogFragment.isAdded()) : null, Boolean.TRUE)) {
                    String str = owner.getString(R.string.dialog_title_endtime);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.dialog_title_endtime)");
                    Double end = (Double) owner.getEditorViewModel().getSelectionEnd().getValue();
                    // A null selection end and a null zoom factor both default to 0.0 for the
                    // dialog's current and maximum values.
                    double currentValue = end == null ? 0.0 : end.doubleValue();
                    Double max = (Double) owner.getEditorViewModel().getZoomFactor().getValue();
                    double maxValue = max != null ? max.doubleValue() : 0.0;
                    final Bundle bundle = new Bundle();
                    bundle.putString("bundle_title", str);
                    bundle.putDouble("bundle_current_value", currentValue);
                    bundle.putDouble("bundle_max_value", maxValue);
                    // Type 1 travels in the dialog's arguments and comes back in
                    // SetTimeDialogListener's result bundle, marking the value as the end time.
                    bundle.putInt("bundle_set_time_type", 1);
                    final TimeSetDialogFragment timeSetDialog = new TimeSetDialogFragment();
                    timeSetDialog.setArguments(bundle);
                    // Stored so the guard above can see this dialog on the next tap.
                    owner.sharedDialogHelperAlt = timeSetDialog;
                    timeSetDialog.show(owner.getParentFragmentManager(), owner.getString(R.string.dialog_tag_endtime));
                }
                return;
            }
        }
    }
}
