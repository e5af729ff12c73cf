/*
 * Click handler for StoreMainFragment buttons. caseIndex 0 moves the fragment's navigation back
 * one level, and any other value navigates to the global member destination with no arguments and
 * no navigation options.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.StoreMainFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class StoreMainClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final StoreMainFragment fragment;

    public StoreMainClickListener(StoreMainFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                StoreMainFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // findNavController walks up from the fragment to its NavHostFragment and throws
                // IllegalStateException if it finds none. The fragment must therefore be hosted in
                // a navigation graph when the click happens.
                NavController navController2 = NavHostFragment.findNavController(it);
                Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                navController2.navigateUp();
                break;
            }
            default: {
                StoreMainFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                NavController navController2 = NavHostFragment.findNavController(it);
                Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                // Uses the global action, so this works from whichever destination currently shows
                // the store fragment.
                navController2.navigate(R.id.action_global_navigation_member, null, null);
                break;
            }
        }
    }
}
