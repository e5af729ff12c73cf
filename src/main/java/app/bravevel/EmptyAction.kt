/*
 * A shared no-argument function that does nothing, for places that require a () -> Unit.
 */
package app.bravevel

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
