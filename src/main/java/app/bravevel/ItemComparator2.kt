package app.bravevel

import app.util.StringCompareHelper
import java.util.Comparator

/**
 * Orders items by name; the type parameter T is unused.
 */
class ItemComparator2<T> : Comparator<AudioFileItem> {
    override fun compare(first: AudioFileItem, second: AudioFileItem): Int {
        return StringCompareHelper.compare(first.name, second.name)
    }
}
