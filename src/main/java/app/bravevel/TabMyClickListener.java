/*
 * Routes taps on the My tab to their destinations through the fragment's NavController, choosing
 * the case by the action given at construction. Actions 0 and 2 choose between two destinations by
 * AppNameProvider.Companion.getManufacturerId(), and id 2 takes the _jfy variant. Actions 1, 3, 4
 * and the default go to fixed destinations. Action 5 calls AppNameProvider instead of navigating.
 */
package app.bravevel;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.TabMyFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabMyClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int action;
    public final TabMyFragment fragment;

    public TabMyClickListener(TabMyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final TabMyFragment tabMyFragment = this.fragment;
                final int i = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment, "this$0");
                // The member destination is opened with bundle_is_restore_transaction set to
                // false; every other action passes no arguments.
                final Bundle bundle = new Bundle();
                bundle.putBoolean("bundle_is_restore_transaction", false);
                // Manufacturer id 2 gets the _jfy member destination; any other id, for example 1,
                // gets the plain member destination with the same bundle.
                if (AppNameProvider.Companion.getManufacturerId() == 2) {
                    final NavController navController = NavHostFragment.findNavController(tabMyFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    // Each branch looks up the NavController from the fragment again, and
                    // findNavController throws if the fragment is not inside a navigation host.
                    navController.navigate(R.id.action_global_navigation_member_jfy, bundle, null);
                    return;
                }
                final NavController navController = NavHostFragment.findNavController(tabMyFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.action_global_navigation_member, bundle, null);
                return;
            }
            case 1: {
                final TabMyFragment tabMyFragment2 = this.fragment;
                final int i2 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment2, "this$0");
                final NavController navController = NavHostFragment.findNavController(tabMyFragment2);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Action 1 opens the about destination; null arguments and null options mean no
                // bundle and default navigation options.
                navController.navigate(R.id.action_navigation_my_to_aboutFragment, null, null);
                return;
            }
            case 2: {
                final TabMyFragment tabMyFragment3 = this.fragment;
                final int i3 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment3, "this$0");
                // Uses the same manufacturer test as action 0: id 2 opens the _jfy store and other
                // ids open the plain store, neither with arguments.
                if (AppNameProvider.Companion.getManufacturerId() == 2) {
                    final NavController navController = NavHostFragment.findNavController(tabMyFragment3);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    navController.navigate(R.id.action_global_navigation_store_jfy, null, null);
                    return;
                }
                final NavController navController = NavHostFragment.findNavController(tabMyFragment3);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.action_global_navigation_store, null, null);
                return;
            }
            case 3: {
                final TabMyFragment tabMyFragment4 = this.fragment;
                final int i4 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment4, "this$0");
                final NavController navController = NavHostFragment.findNavController(tabMyFragment4);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Actions 3 and 4 and the default each navigate by a fixed action id with no
                // arguments. navigate throws IllegalArgumentException if that action cannot be
                // reached from the current destination.
                navController.navigate(R.id.action_navigation_my_to_navigation_settings, null, null);
                return;
            }
            case 4: {
                final TabMyFragment tabMyFragment5 = this.fragment;
                final int i5 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment5, "this$0");
                final NavController navController = NavHostFragment.findNavController(tabMyFragment5);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.action_navigation_my_to_navigation_contactus, null, null);
                return;
            }
            case 5: {
                // This branch needs only a Fragment, for requireContext, which throws if the
                // fragment is not attached.
                final androidx.fragment.app.Fragment baseFragment = this.fragment;
                final int i6 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // This hands the page opening to AppNameProvider with index 0 instead of using
                // fragment navigation.
                AppNameProvider.Companion.shareToWeChat(baseFragment.requireContext(), 0);
                return;
            }
            // Any action value outside 0 to 5 ends here and opens the privacy policy destination,
            // so an unexpected value still navigates rather than doing nothing.
            default: {
                final TabMyFragment tabMyFragment6 = this.fragment;
                final int i7 = TabMyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tabMyFragment6, "this$0");
                final NavController navController = NavHostFragment.findNavController(tabMyFragment6);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(R.id.action_navigation_my_to_navigation_privacy_policy, null, null);
            }
        }
    }
}
