package sequence

/**
 *  A wrapper for sequence to support iterable interface.
 */
class SequenceAsIterable<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call asks the wrapped sequence for a new iterator.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
