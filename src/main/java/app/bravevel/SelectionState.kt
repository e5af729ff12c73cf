/*
 * A mutable holder that pairs a text label with an integer index.
 */
package app.bravevel

class SelectionState {
    var label: String = ""
    var index: Int = 0
}
