package app.bravevel

import java.util.Comparator

/**
 * Orders items by name; the type parameter T is unused.
 */
class ItemComparator2<T> : Comparator<LocalizedLabel> {
    override fun compare(first: LocalizedLabel, second: LocalizedLabel): Int {
        return compareValues(first.nameEn, second.nameEn)
    }
}
