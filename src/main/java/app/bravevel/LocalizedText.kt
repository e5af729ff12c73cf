/*
 * Holds a text pair whose toString returns text when AppNameProvider.getManufacturerId() is 2 and
 * fallbackText otherwise; each instance gets its own random UUID.
 */
package app.bravevel

import java.util.UUID

public class LocalizedText {
    override fun toString(): String {
        val currentLanguage = AppNameProvider.getManufacturerId()
        return when(currentLanguage) {
            2 -> text
            else -> fallbackText
        }
    }
    internal var id: UUID = UUID.randomUUID()
    @JvmField var text: String = ""
    @JvmField var fallbackText: String = ""
    @JvmField var label: String = ""
    @JvmField var hint: String = ""
}
