/*
 * Receives a fetched record list. A list with two or more entries is sorted with
 * ItemValueComparator when the manufacturer id is 2. Otherwise ItemOrderComparator sorts it by
 * nameEn. The list is then published to owner.items.
 */
package app.bravevel

import app.bravevel.LocalizedLabel as AudioFileItem

internal class RemoteRecordListCallback(
    private val owner: TrackListViewModel2,
) : (ArrayList<AudioFileItem>, Error?) -> Unit {
    override fun invoke(list: ArrayList<AudioFileItem>, error: Error?) {
        // On error the list is dropped and items keeps its previous value.
        if (error == null) {
            if (AppNameProvider.getManufacturerId() == 2) {
                if (list.size > 1) {
                    list.sortWith(ItemValueComparator<AudioFileItem>())
                }
            } else if (list.size > 1) {
                list.sortWith(ItemOrderComparator<AudioFileItem>())
            }
            // Assigning value calls LiveData.setValue, which must run on the main thread.
            owner.items.value = list
        }
    }
}
