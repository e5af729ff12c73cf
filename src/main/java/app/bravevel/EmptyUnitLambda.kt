package app.bravevel

/**
 * Shared no-op used where a callback is required but nothing should happen.
 */
internal object EmptyUnitLambda : () -> Unit {

    /** @return the kotlin.Unit singleton */
    override fun invoke() { /* do nothing */
    }

}
