package app.bravevel

import java.util.UUID

class LocalizedLabel {

    init {
        // the generated id is not stored
        UUID.randomUUID()
    }

    @JvmField var id: String = ""
    @JvmField var nameGb: String = ""
    @JvmField var nameEn: String = ""

    override fun toString(): String {
        // Index 2 picks nameGb; every other index falls back to nameEn, and id is never
        // returned.
        when (AppNameProvider.getManufacturerId()) {
            2 -> return nameGb
        }
        return nameEn
    }
}
