/*
 * Skips the first count elements of the wrapped sequence lazily, on each new iterator's first
 * hasNext or next call.
 */
package sequence

/**
 * A sequence that returns the values from the underlying [sequence] except the given [count] of first values.
 */
internal class DropSequence<T>(
        private val sequence: Sequence<T>,
        private val count: Int
) : Sequence<T>, DroppableSequence<T> {

    init {
        require (count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Merges counts: count 3 followed by drop(2) wraps the source once with 5. If the sum
     * overflows to a negative number, it nests a new DropSequence instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        return if (newCount < 0)
            DropSequence(this, n)
        else
            DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }
    }

}
