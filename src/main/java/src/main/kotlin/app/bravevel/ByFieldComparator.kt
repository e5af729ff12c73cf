package app.bravevel

/**
 * Orders items by title, with nulls first as compareValues does. It casts both arguments to
 * SoundEffectItem, so any other element type throws ClassCastException.
 */
class ByFieldComparator<T> : Comparator<T> {
    override fun compare(downloadedItem: T, downloadedItem2: T): Int {
        return compareValues(
            (downloadedItem as SoundEffectItem).title,
            (downloadedItem2 as SoundEffectItem).title
        )
    }
}
