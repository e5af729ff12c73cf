/*
 * Click handler for TabFileManagerFragment controls. caseIndex 0 opens the file sort popup menu, 1
 * toggles playback of the view model's current item, and any other value plays the next item in
 * the view model's list from position 0.
 */
package app.bravevel;

import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.garnerex.app.android.bravevel.TabFileManagerFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabFileManagerMenuListener implements View.OnClickListener {

    public final int caseIndex;
    public final TabFileManagerFragment fragment;

    public TabFileManagerMenuListener(TabFileManagerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                TabFileManagerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // The popup is anchored to the clicked view with centered gravity. Taps on its
                // items go to a SortMenuClickListener that holds the fragment.
                PopupMenu popupMenu = new PopupMenu(it.requireContext(), view, Gravity.CENTER);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                Intrinsics.checkNotNullExpressionValue(menuInflater, "popupMenu.menuInflater");
                menuInflater.inflate(R.menu.file_sort_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new SortMenuClickListener(it));
                popupMenu.show();
                break;
            }
            case 1: {
                TabFileManagerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Uses whatever index the view model holds at the moment of the click.
                it.togglePlayback(it.getFileManagerViewModel().currentIndex);
                break;
            }
            default: {
                TabFileManagerFragment it = fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                AudioPlayerViewModel viewModel = it.getFileManagerViewModel();
                // Bounded by audioItems.size(), so on the last item the click does nothing. For
                // example, with 5 items and currentIndex 4, the next index 5 is out of range.
                int currentIndex = viewModel.currentIndex + 1;
                if (currentIndex < viewModel.audioItems.size()) {
                    viewModel.playItem(currentIndex, 0L);
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
