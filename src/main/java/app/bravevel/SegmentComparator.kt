/*
 * Orders LocalizedFileLabel items by nameGb using compareValues, which places a null value before
 * any non-null one.
 */
package app.bravevel

import java.util.Comparator

class SegmentComparator : Comparator<LocalizedFileLabel> {
    override fun compare(o1: LocalizedFileLabel, o2: LocalizedFileLabel): Int {
        return compareValues(
            o1.nameGb,
            o2.nameGb
        )
    }
}
