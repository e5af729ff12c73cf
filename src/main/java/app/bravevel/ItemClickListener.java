/*
 * Forwards a row click to the adapter's item listener with the position captured at creation; the
 * listener is looked up on each click, and nothing happens while it is unset.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final AudioFileAdapter owner;
    public final int position;

    public ItemClickListener(AudioFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AudioFileAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        AudioFileAdapter.OnItemClickListener onItemClickListener = adapter.getItemListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
