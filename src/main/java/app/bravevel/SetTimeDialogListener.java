/*
 * Positive-button listener for the set-time dialog; it reports the chosen time through the
 * Fragment Result API. On click it reads the time view's value, pairs it with the
 * bundle_set_time_type from the dialog's arguments (0 when there are no arguments), and posts both
 * under request_key_dialog_result_settime. The receiver can then tell which time was set, for
 * example type 1 for the end-time dialog opened by TabEditorClickListener.
 */
package app.bravevel;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.DoubleRef;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

public final class SetTimeDialogListener implements DialogInterface.OnClickListener {

    public final DoubleRef currentValue;
    public final TimeSetDialogFragment fragment;

    public SetTimeDialogListener(final double currentValue, final TimeSetDialogFragment fragment) {
        super();
        // The value passed to the constructor is only a starting value. The click replaces it with
        // the time view's value before anything is posted.
        this.currentValue = new DoubleRef();
        this.currentValue.element = currentValue;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface p0, int p1) {
        DoubleRef current = currentValue;
        int n = TimeSetDialogFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(current, "$current_value");
        TimeSetDialogFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        JGTTimeView jgtTimeView = owner._timeView;
        // A null time view leads to Kotlin's UninitializedPropertyAccessException, and no result
        // is posted.
        if (jgtTimeView != null) {
            current.element = jgtTimeView.getValue();
            Bundle arguments = owner.getArguments();
            n = arguments == null ? 0 : arguments.getInt("bundle_set_time_type");
            Bundle bundle = new Bundle();
            bundle.putDouble("bundle_current_value", (double) current.element);
            bundle.putInt("bundle_set_time_type", n);
            FragmentKt.setFragmentResult(owner, "request_key_dialog_result_settime", bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_timeView");
        throw null;
    }
}
