/*
 * Handles taps on filter buttons for the upgrade dialog fragment, with one listener per button and
 * an int kind choosing the filter key. On each tap a non-pro user is shown the upgrade dialog,
 * while a pro user's tap sends the chosen key through sendResult.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFilterClickListener implements View.OnClickListener {
    /**
     * Filter index: 0 band-reject, 1 rate, 2 pitch, 3 fade-in, 4 low-pass; every other value,
     * negative ones included, selects the band-pass filter.
     */
    public final int kind;
    public final UpgradeDialogFragment fragment;

    /**
     * No range check on kind, so an unexpected value falls through to the default branch.
     */
    public ResultFilterClickListener(UpgradeDialogFragment fragment, int kind) {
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
                // Non-pro users only see the upgrade dialog; no key is sent.
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_bandrejectfilter";
                    // The key string is the whole result payload, so it alone identifies the
                    // filter to the result's receiver.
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
                    String effectName = "key_result_effect_adjustrate";
                    fragment.sendResult(effectName);
                }
                return;
            }
            case 2: {
                UpgradeDialogFragment fragment = this.fragment;
                int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    String effectName = "key_result_effect_adjustpitch";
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
                    String effectName = "key_result_effect_fadein";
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
                    String effectName = "key_result_effect_lowpassfilter";
                    fragment.sendResult(effectName);
                }
                return;
            }
            // Kind 5 and any value outside 0 to 4 reach this branch.
            default: {
                UpgradeDialogFragment fragment = this.fragment;
                final int INITIAL_INDEX = UpgradeDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isProUser()) {
                    fragment.showUpgradeDialog();
                } else {
                    // If the user is a pro user, send result.
                    String effectName = "key_result_effect_bandpassfilter";
                    fragment.sendResult(effectName);
                }
                return;
            }
        }
    }
}
