/*
 * Receives a fetched file list. When error is null, a list of two or more entries is sorted, with
 * SegmentComparator when the manufacturer id is 2 and InfoValueComparator otherwise. The list is
 * then published to owner.fileList.
 */
package app.bravevel

import app.bravevel.LocalizedFileLabel as SoundTrackItem

internal class RemoteFileListCallback(
    private val owner: DownloadViewModel2,
) : (ArrayList<SoundTrackItem>, Error?) -> Unit {
    override fun invoke(list: ArrayList<SoundTrackItem>, error: Error?) {
        if (error == null) {
            if (AppNameProvider.getManufacturerId() == 2) {
                if (list.size > 1) {
                    list.sortWith(SegmentComparator())
                }
            } else if (list.size > 1) {
                list.sortWith(InfoValueComparator<SoundTrackItem>())
            }
            // Assigning value calls LiveData.setValue, which must run on the main thread.
            owner.fileList.value = list
        }
    }
}
