/*
 * Mutable holder for an effect's name, label, type and version.
 */
package app.bravevel

class EffectSettings {
    var name: String = ""
    @JvmField
    var label: String = ""
    @JvmField
    var type: Int = 0
    @JvmField
    var version: Int = 1
}
