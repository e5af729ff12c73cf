/*
 * Turns sort menu choices into a sort key and a direction on the file manager fragment. Filename
 * items pass key 0 and duration items pass key 1. The descent items pass true and the others pass
 * false.
 */
package app.bravevel

import android.view.MenuItem
import android.widget.PopupMenu
import com.garnerex.app.android.bravevel.TabFileManagerFragment
import com.garnerex.app.android.jfyaudioeditor.R

class SortMenuClickListener(
    private val fragment: TabFileManagerFragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_item_sort_by_filename) {
            fragment.setItemSelected(0, false)
        }
        if (item?.itemId == R.id.menu_item_sort_by_filename_descent) {
            fragment.setItemSelected(0, true)
        }
        if (item?.itemId == R.id.menu_item_sort_by_duration) {
            fragment.setItemSelected(1, false)
        }
        if (item?.itemId == R.id.menu_item_sort_by_duration_descent) {
            fragment.setItemSelected(1, true)
        }
        // Every click is reported as handled, including a null item or one with no matching id.
        return true
    }
}
