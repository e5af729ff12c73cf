package app.bravevel

import java.util.UUID

class LocalizedLabel2 {
    @JvmField var objectId: String = ""
    @JvmField var primaryText: String = ""
    @JvmField var fallbackText: String = ""
    private val id: UUID = UUID.randomUUID()

    override fun toString(): String {
        // Language setting 2 shows primaryText; every other value shows fallbackText, never objectId.
        return if (AppNameProvider.getManufacturerId() == 2) {
            primaryText
        } else {
            fallbackText
        }
    }
}
