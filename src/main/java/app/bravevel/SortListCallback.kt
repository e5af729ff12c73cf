/*
 * Receives a loaded label list, sorts it in place and publishes it to the view model's items. When
 * an error is passed, nothing is published.
 */
package app.bravevel

import androidx.lifecycle.MutableLiveData

class SortListCallback(private val viewModel: ItemListViewModel)
    : Function2<ArrayList<LocalizedLabel2>, Error?, Unit> {

    override fun invoke(localizedLabelList: ArrayList<LocalizedLabel2>, error: Error?) {
        if (error == null) {
            val sortOrder = AppNameProvider.getManufacturerId()
            // Manufacturer id 2 selects ItemComparator, and any other id sorts by fallback text;
            // lists of 0 or 1 items are left unsorted.
            if (sortOrder == 2) {
                if (localizedLabelList.size > 1) {
                    localizedLabelList.sortWith(ItemComparator<LocalizedLabel2>())
                }
            } else if (localizedLabelList.size > 1) {
                localizedLabelList.sortWith(ListItemComparator())
            }
            (viewModel.items as MutableLiveData<ArrayList<LocalizedLabel2>>).value = localizedLabelList
        }
    }
}
