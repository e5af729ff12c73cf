/*
 * Handles a fetched item list. With no error it sorts the list in place, using ItemComparator3
 * when getManufacturerId() returns 2 and fallbackText order otherwise, then posts it to
 * downloadedTracks; with an error downloadedTracks keeps its old value.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData
import app.bravevel.LocalizedText as SoundEffectItem

internal class SortedListCallback(private val viewModel: DownloadViewModel) :
    (ArrayList<SoundEffectItem>, Error?) -> Unit {
    override fun invoke(
        arrayListRemote: ArrayList<SoundEffectItem>,
        e: Error?
    ) {
        if (e == null) {
            if (AppNameProvider.getManufacturerId() == 2) {
                // Lists of zero or one item need no sorting.
                if (arrayListRemote.size > 1) {
                    arrayListRemote.sortWith(ItemComparator3<SoundEffectItem>())
                }
            } else {
                if (arrayListRemote.size > 1) {
                    // ByFieldComparator casts each element to LocalizedText, which holds because
                    // SoundEffectItem is that type.
                    arrayListRemote.sortWith(ByFieldComparator<Any?>())
                }
            }
            (viewModel.downloadedTracks as MutableLiveData<List<SoundEffectItem>>).value = arrayListRemote
        }
    }
}
