/*
 * A mutable holder for one double, starting at 0.0 and exposed as a plain field.
 */
package app.bravevel

class ValueHolder {
    @JvmField
    var value = 0.0
}
