/*
 * Orders LocalizedFileLabel values by nameEn through compareValues; arguments of any other type
 * fail the cast.
 */
package app.bravevel

class InfoValueComparator<T> : Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        return compareValues(
            (arg0 as LocalizedFileLabel).nameEn,
            (arg1 as LocalizedFileLabel).nameEn )
    }
}
