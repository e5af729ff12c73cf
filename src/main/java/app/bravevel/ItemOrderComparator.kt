/*
 * Orders LocalizedLabel items by nameEn, with nulls first; other types throw ClassCastException.
 */
package app.bravevel

class ItemOrderComparator<T> : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as LocalizedLabel).nameEn, (b as LocalizedLabel).nameEn)
    }
}
