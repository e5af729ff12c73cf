package app.bravevel

import java.util.UUID

class LocalizedLabel2 {
    var primaryText: String = ""
    var fallbackText: String = ""
    var key: String = ""
    private val id: UUID = UUID.randomUUID()

    override fun toString(): String {
        // Language setting 2 shows fallbackText; every other value shows key, never primaryText.
        return if (AppNameProvider.getManufacturerId() == 2) {
            fallbackText
        } else {
            key
        }
    }
}
