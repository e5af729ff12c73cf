/*
 * Orders LocalizedText items by the natural order of their text.
 */
package app.bravevel

import java.util.Comparator

class ItemComparator3<T> : Comparator<LocalizedText> {
    override fun compare(lhs: LocalizedText, rhs: LocalizedText): Int {
        return compareValues(lhs.text, rhs.text);
    }
}
