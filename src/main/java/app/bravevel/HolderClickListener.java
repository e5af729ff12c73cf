/*
 * Forwards a click on one list row to the adapter's more listener, passing the row position
 * captured when this listener was built and the holder's more button view. The listener is looked
 * up on each click, and nothing happens while none is set.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final AudioFileAdapter owner;
    public final int position;
    public final AudioFileAdapter.AudioFileViewHolder holder;

    public HolderClickListener(AudioFileAdapter owner, int position, AudioFileAdapter.AudioFileViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AudioFileAdapter adapter = this.owner;
        int position = this.position;
        AudioFileAdapter.AudioFileViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        AudioFileAdapter.OnItemMoreClickListener onItemMoreClickListener = adapter.getMoreListener();
        if (onItemMoreClickListener != null) {
            onItemMoreClickListener.onMoreClick(position, holder.getMoreButton());
        }
    }
}
