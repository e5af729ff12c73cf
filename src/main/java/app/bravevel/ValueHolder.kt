package app.bravevel

class ValueHolder {
    /**
     * Starts at 0.0; this is a mutable box for passing a double by reference.
     */
    var value = 0.0
}
