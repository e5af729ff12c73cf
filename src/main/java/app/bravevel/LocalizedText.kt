package app.bravevel

import java.util.UUID

public class LocalizedText {
    override fun toString(): String {
        val currentLanguage = AppNameProvider.getManufacturerId()
        // Language code 2 selects text. Every other code selects fallbackText.
        return when(currentLanguage) {
            2 -> text
            else -> fallbackText
        }
    }
    /**
     * Each instance gets a random id when it is created.
     */
    internal var id: UUID = UUID.randomUUID()
    var text: String = ""
    var fallbackText: String = ""
    var label: String = ""
    var hint: String = ""
}
