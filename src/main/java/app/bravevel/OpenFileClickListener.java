/*
 * Click listener for the advanced-mix dialog, with two roles picked by type. Type 0 sets the view
 * model's sampleRateIndex LiveData to 1. Any other type opens the system document picker for a
 * single audio file through the fragment's resultLauncher; the picked file arrives at that
 * launcher's callback, not here.
 */
package app.bravevel;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OpenFileClickListener
        implements View.OnClickListener {

    public final int type;
    public final AdvanceMixDialogFragment fragment;

    public OpenFileClickListener(final AdvanceMixDialogFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View p0) {
        switch (type) {
            case 0: {
                final AdvanceMixDialogFragment owner = fragment;
                int zeroIndex;
                zeroIndex = AdvanceMixDialogFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().sampleRateIndex.setValue(1);
                return;
            }

            default: {
                final AdvanceMixDialogFragment owner = fragment;
                int zeroIndex;
                zeroIndex = AdvanceMixDialogFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("audio/*");
                intent.addCategory("android.intent.category.OPENABLE");
                final boolean allowMultiple = false;

                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = owner.resultLauncher;
                // A launcher that was never set leads to Kotlin's
                // UninitializedPropertyAccessException instead of opening the picker.
                if (launcher != null) {
                    launcher.launch(intent, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_launcherSelectLocalFile");
                    throw null;
                }
            }
        }
    }
}
