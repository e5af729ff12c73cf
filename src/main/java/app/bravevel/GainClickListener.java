/*
 * Handles the voice-changer style buttons. A fixed code picks which pair of style and progress
 * values is written to the dialog's view model.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GainClickListener implements View.OnClickListener {
    public final VoiceChangerDialogFragment fragment;
    public final int action;

    public GainClickListener(VoiceChangerDialogFragment fragment, int action){
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        // Code 0 writes style 1 with progress 80, and any other code writes style 3 with progress
        // -20. Case 0 of FragmentClickListener writes style 2 with progress 20.
        switch (action){
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().selectedStyle.setValue(1);
                fragment.getViewModel().progress.setValue(80);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().selectedStyle.setValue(3);
                fragment.getViewModel().progress.setValue(-20);
                break;
            }
        }
    }
}
