/*
 * Orders LocalizedLabel2 items by primaryText; a null item throws at the !! checks.
 */
package app.bravevel

class ItemComparator<T> : Comparator<LocalizedLabel2> {
    override fun compare(item1: LocalizedLabel2?, item2: LocalizedLabel2?): Int {
        return compareValues(item1!!.primaryText, item2!!.primaryText)
    }
}
