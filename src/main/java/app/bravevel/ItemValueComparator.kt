package app.bravevel

import helpers.StringCompareHelper

/**
 * Throws ClassCastException if either argument is not an ItemEntry.
 */
class ItemValueComparator<T> : Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return StringCompareHelper.compareValues(
            (arg0 as ItemEntry).value,
            (arg1 as ItemEntry).value )
    }
}
