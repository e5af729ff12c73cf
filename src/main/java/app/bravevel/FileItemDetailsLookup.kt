/*
 * Maps a touch to selection details for the audio file list. It finds the child view under the
 * event's coordinates and wraps that view's holder in SelectionItemKeyProvider.
 */
package app.bravevel

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class FileItemDetailsLookup(recyclerView: RecyclerView) : ItemDetailsLookup<String?>() {
    lateinit var _recyclerView: RecyclerView

    init {
        _recyclerView = recyclerView
    }

    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<String?>? {
        val view = _recyclerView.findChildViewUnder(e.x, e.y)
        return if (view != null) {
            // Every child must be an AudioFileViewHolder, or this cast throws.
            val holder = _recyclerView.getChildViewHolder(view) as AudioFileAdapter.AudioFileViewHolder
            SelectionItemKeyProvider(holder)
        } else {
            null
        }
    }
}
