package app.bravevel

/**
 * Orders items by title, with nulls first as compareValues does. It casts both arguments to
 * LocalizedText, so any other element type throws ClassCastException.
 */
class ByFieldComparator<T> : Comparator<T> {
    override fun compare(downloadedItem: T, downloadedItem2: T): Int {
        return compareValues(
            (downloadedItem as LocalizedText).fallbackText,
            (downloadedItem2 as LocalizedText).fallbackText
        )
    }
}
