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

    @JvmField var nameGb: String = ""
    @JvmField var nameEn: String = ""
    @JvmField var fileName: String = ""
    @JvmField var path: String = ""

    override fun toString(): String {
        // Index 2 gives nameGb; any other index gives nameEn; fileName and path are never returned.
        when (AppNameProvider.getManufacturerId()) {
            2 -> return this.nameGb
        }
        return this.nameEn
    }
}
