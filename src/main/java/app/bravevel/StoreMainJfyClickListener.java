/*
 * Click handler for StoreMainFragmentJFY buttons. caseIndex 0 moves the fragment's navigation back
 * one level, and any other value navigates to the global member_jfy destination with no arguments
 * and no navigation options.
 */
package app.bravevel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.StoreMainFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class StoreMainJfyClickListener implements View.OnClickListener {
    public final StoreMainFragmentJFY fragment;
    /**
     * Fixed at construction. Only 0 has its own branch, and every other value opens the member
     * destination.
     */
    public final int caseIndex;

    public StoreMainJfyClickListener(StoreMainFragmentJFY fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
       switch (caseIndex) {
           case 0: {
               StoreMainFragmentJFY it = fragment;
               Intrinsics.checkNotNullParameter(it, "this$0");
               // findNavController walks up from the fragment to its NavHostFragment and throws
               // IllegalStateException if none exists. The fragment must be hosted in a navigation
               // graph when the click happens.
               NavController navController = NavHostFragment.findNavController(it);
               Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
               navController.navigateUp();
               break;
           }
           default: {
               StoreMainFragmentJFY it = fragment;
               Intrinsics.checkNotNullParameter(it, "this$0");
               NavController navController2 = NavHostFragment.findNavController(it);
               Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
               navController2.navigate(R.id.action_global_navigation_member_jfy, null, null);
               break;
           }
       }
    }
}
