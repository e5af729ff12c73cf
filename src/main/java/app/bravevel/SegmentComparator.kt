package app.bravevel

import java.util.Comparator

/**
 * Orders segments by their first value in ascending order; equal values compare as 0.
 */
class SegmentComparator : Comparator<SoundTrackItem> {
    override fun compare(o1: SoundTrackItem, o2: SoundTrackItem): Int {
        return compareValues(
            o1.first,
            o2.first
        )
    }
}
