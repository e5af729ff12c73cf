/*
 * Inclusive range with step 1 in which every empty range is equal to every other: 5..3 equals
 * EMPTY (1..0) and hashes to -1.
 */
package range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        // Non-empty ranges compare by first and last.
        return other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {

        val EMPTY: IntRange = IntRange(1, 0)
    }

}
