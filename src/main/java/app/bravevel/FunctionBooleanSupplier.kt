/*
 * Adapts a Kotlin lambda to a ConditionProvider.Condition, calling the lambda again on every
 * check.
 */
package app.bravevel

import app.support.ConditionProvider

class FunctionBooleanSupplier(
    private val supplier: () -> Boolean
) : ConditionProvider.Condition {
    override fun check(): Boolean = supplier()
}
