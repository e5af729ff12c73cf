/*
 * Steps from start toward end by step and returns end as its last value.
 */
package range

internal class IntProgressionIterator(start: Int, private val end: Int, private val step: Int) : IntIterator() {
    private var hasMore: Boolean = if (step > 0) start <= end else start >= end
    /**
     * An empty progression points nextValue at end with hasMore false, so nextInt throws at once;
     * for example, start 5, end 1, step 1.
     */
    private var nextValue: Int = if (hasMore) start else end
    override fun nextInt(): Int {
        val value = nextValue
        if (value == end) {
            if (!hasMore) {
                throw NoSuchElementException()
            }
            hasMore = false
        } else {
            nextValue += step
        }
        return value
    }
    override fun hasNext(): Boolean {
        return hasMore
    }
}
