/*
 * Orders LocalizedLabel values by nameGb through compareValues; arguments of any other type fail
 * the cast.
 */
package app.bravevel

class ItemValueComparator<T> : Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return compareValues(
            (arg0 as LocalizedLabel).nameGb,
            (arg1 as LocalizedLabel).nameGb )
    }
}
