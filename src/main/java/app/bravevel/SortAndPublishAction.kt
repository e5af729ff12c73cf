/*
 * Handles a loaded item list. On success it sorts the list in place and publishes it to the view
 * model's items; on error nothing is published.
 */
package app.bravevel

import java.util.ArrayList
import app.bravevel.LocalizedLabel as AudioFileItem

class SortAndPublishAction(private val viewModel: TrackListViewModel2) :
    (ArrayList<AudioFileItem>, Error?) -> Unit {
    override fun invoke(arrayListRemote: ArrayList<AudioFileItem>, error: Error?) {
        if (error == null) {
            val mode = AppNameProvider.getManufacturerId()
            // Manufacturer id 2 sorts with ItemValueComparator, and any other id sorts by nameEn.
            // Lists with zero or one item are published without sorting.
            if (mode == 2) {
                if (arrayListRemote.size > 1) {
                    arrayListRemote.sortWith(ItemValueComparator<AudioFileItem>())
                }
            } else if (arrayListRemote.size > 1) {
                arrayListRemote.sortWith(ItemComparator2<AudioFileItem>())
            }
            viewModel.items.value = arrayListRemote
        }
    }
}
