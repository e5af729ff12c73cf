/*
 * Click handler for TabFileManagerFragment controls. caseIndex 0 calls setItemSelected(0, false)
 * on the fragment, and any other value plays the item just before the view model's current index,
 * starting at position 0.
 */
package app.bravevel;

import android.view.View;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabFileManagerClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final TabFileManagerFragment fragment;

    public TabFileManagerClickListener(TabFileManagerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                TabFileManagerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                AudioPlayerViewModel viewModel = it.getFileManagerViewModel();
                // Reloads the audio list with arguments 0 and false and redraws it.
                it.setItemSelected(0, false);
                break;
            }
            default: {
                TabFileManagerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                AudioPlayerViewModel viewModel = it.getFileManagerViewModel();
                // On the first item the index becomes negative and the click does nothing. For
                // example, currentIndex 3 plays item 2, and currentIndex 0 gives -1, so nothing
                // plays.
                int currentIndex = viewModel.currentIndex - 1;
                if (currentIndex >= 0) {
                    viewModel.playItem(currentIndex, 0L);
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
