/*
 * Links RecorderFragment's UI to two kinds of events: a Boolean activity result and changes of an
 * observed Integer state. A true result asks the fragment to confirm overwriting and record, and a
 * false one shows the record-permission dialog. Observed states 0, 1 and 2 each set a fixed
 * enabled pattern on the record, pause, stop and rename buttons. Any other value, including null,
 * leaves the buttons unchanged.
 */
package app.bravevel;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.garnerex.app.android.bravevel.RecorderFragment;

import app.binding.AbstractRecordingBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing the raw Observer type makes onChanged accept Object and cast it to Integer, so a
 * value of any other type throws ClassCastException.
 */
public final class RecorderObserver implements Observer, ActivityResultCallback<Boolean> {
    public final RecorderFragment fragment;

    public RecorderObserver(RecorderFragment recorderFragment, int i) {
        this.fragment = recorderFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean obj) {
        RecorderFragment recorderFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(recorderFragment, "this$0");
        // A null result would throw on unboxing before either fragment method runs.
        if (booleanValue) {
            recorderFragment.confirmOverwriteAndRecord();
        } else {
            recorderFragment.showRecordPermissionDialog();
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        RecorderFragment recorderFragment = this.fragment;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(recorderFragment, "this$0");
        // The nested tests read from the outside in: state 0 is handled in the final else, state 2
        // in the middle else, and state 1 in the innermost if.
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 2) {
                if (num != null && num.intValue() == 1) {
                    // State 1 turns record and rename off and pause and stop on. The binding is
                    // re-read and null-checked before every button, so changes must only arrive
                    // while the fragment's view binding exists, or the first access throws
                    // UninitializedPropertyAccessException.
                    AbstractRecordingBinding recordBinding = recorderFragment.binding;
                    if (recordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    recordBinding.recordButton.setEnabled(false);
                    AbstractRecordingBinding pauseBinding = recorderFragment.binding;
                    if (pauseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    pauseBinding.pauseButton.setEnabled(true);
                    AbstractRecordingBinding stopBinding = recorderFragment.binding;
                    if (stopBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    stopBinding.stopButton.setEnabled(true);
                    AbstractRecordingBinding renameBinding = recorderFragment.binding;
                    if (renameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    renameBinding.renameButton.setEnabled(false);
                }
            } else {
                // State 2 turns record and stop on and pause and rename off.
                AbstractRecordingBinding recordBinding = recorderFragment.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                recordBinding.recordButton.setEnabled(true);
                AbstractRecordingBinding pauseBinding = recorderFragment.binding;
                if (pauseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                pauseBinding.pauseButton.setEnabled(false);
                AbstractRecordingBinding stopBinding = recorderFragment.binding;
                if (stopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                stopBinding.stopButton.setEnabled(true);
                AbstractRecordingBinding renameBinding = recorderFragment.binding;
                if (renameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                renameBinding.renameButton.setEnabled(false);
            }
        } else {
            // State 0 turns record and rename on and pause and stop off.
            AbstractRecordingBinding recordBinding = recorderFragment.binding;
            if (recordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            recordBinding.recordButton.setEnabled(true);
            AbstractRecordingBinding pauseBinding = recorderFragment.binding;
            if (pauseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            pauseBinding.pauseButton.setEnabled(false);
            AbstractRecordingBinding stopBinding = recorderFragment.binding;
            if (stopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            stopBinding.stopButton.setEnabled(false);
            AbstractRecordingBinding renameBinding = recorderFragment.binding;
            if (renameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            renameBinding.renameButton.setEnabled(true);
        }
    }
}
