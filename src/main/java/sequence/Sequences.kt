package sequence

/**
 * Creates a [Sequence] instance wrapping the given [iterator].
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> = IteratorSequence(this).constrainOnce()
