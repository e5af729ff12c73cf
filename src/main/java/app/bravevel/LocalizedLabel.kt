package app.bravevel

import java.util.UUID

class LocalizedLabel {

    init {
        // the generated id is not stored
        UUID.randomUUID()
    }

    var first: String = ""
    var second: String = ""
    var third: String = ""

    override fun toString(): String {
        // Index 2 picks second; every other index falls back to third, and first is never
        // returned.
        when (AppNameProvider.getManufacturerId()) {
            2 -> return second
        }
        return third
    }
}
