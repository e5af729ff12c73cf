package app.bravevel

import java.util.UUID

/**
 * Same scheme as LocalizedLabel, but with four fields.
 */
class LocalizedFileLabel {
    init {
        // the generated id is not stored
        UUID.randomUUID()
    }

    var first: String = ""
    var second: String = ""
    var third: String = ""
    var fourth: String = ""

    override fun toString(): String {
        // Index 2 gives first; any other index gives second; third and fourth are never returned.
        when (AppNameProvider.getManufacturerId()) {
            2 -> return this.first
        }
        return this.second
    }
}
