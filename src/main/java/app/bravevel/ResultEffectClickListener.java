/*
 * Handles taps on effect buttons for the upgrade dialog fragment, with one listener per button and
 * an int kind picking the effect. Every tap first asks the fragment whether the user is a pro
 * user; non-pro users get the upgrade dialog, and pro users have the matching effect key passed to
 * sendResult.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResultEffectClickListener implements View.OnClickListener {
    /**
     * Effect index: 0 voice changer, 1 equalizer, 2 tempo, 3 volume, 4 fade-out; any other value,
     * negative ones included, selects the high-pass filter.
     */
    public final int kind;
    public final UpgradeDialogFragment fragment;

    /**
     * kind is not range-checked, so an out-of-range value maps to the default branch instead of
     * failing.
     */
    public ResultEffectClickListener(UpgradeDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                // Throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-pro tap only shows the upgrade dialog and sends nothing.
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_voicechanger";
                    // The literal key is the only data sent, so each button's identity rests on
                    // this string.
                    fragment.sendResult(effectName);
                }
                return;
            }
            case 1: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_equalizer";
                    fragment.sendResult(effectName);
                }
                return;
            }
            case 2: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_adjusttempo";
                    fragment.sendResult(effectName);
                }
                return;
            }
            case 3: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_adjustvolume";
                    fragment.sendResult(effectName);
                }
                return;
            }
            case 4: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_fadeout";
                    fragment.sendResult(effectName);
                }
                return;
            }
            // Kind 5 and every value outside 0 to 4 end here.
            default: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    // If the user is a pro user, send result.
                    String effectName = "key_result_effect_highpassfilter";
                    fragment.sendResult(effectName);
                }
                return;
            }
        }
    }
}
