package app.bravevel

import androidx.lifecycle.MutableLiveData

class SortListCallback(private val viewModel: ItemListViewModel)
    : Function2<ArrayList<LocalizedLabel>, Error?, Unit> {

    override fun invoke(localizedLabelList: ArrayList<LocalizedLabel>, error: Error?) {
        if (error == null) {
            // Sort order 2 uses ItemComparator; every other value sorts by fallback text.
            val sortOrder = AppNameProvider.getManufacturerId()
            if (sortOrder == 2) {
                if (localizedLabelList.size > 1) {
                    localizedLabelList.sortWith(ItemComparator())
                }
            } else if (localizedLabelList.size > 1) {
                localizedLabelList.sortWith(ListItemComparator())
            }
            (viewModel.items as MutableLiveData<ArrayList<LocalizedLabel>>).value = localizedLabelList
        }
    }
}
