/*
 * Orders labels by their fallbackText using compareValues, where a null text sorts first.
 */
package app.bravevel

internal class ListItemComparator : Comparator<LocalizedLabel2> {
    override fun compare(a: LocalizedLabel2, b: LocalizedLabel2): Int {
        val primaryStr = a.fallbackText
        val secondaryStr = b.fallbackText
        return compareValues(primaryStr, secondaryStr)
    }
}
