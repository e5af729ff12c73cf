package app.bravevel

import util.StringCompareHelper

/**
 * Casts both arguments to AudioFileItem and throws ClassCastException for any other type; orders
 * by name.
 */
class ItemOrderComparator<T> : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return StringCompareHelper.compareValues((a as AudioFileItem).name, (b as AudioFileItem).name)
    }
}
