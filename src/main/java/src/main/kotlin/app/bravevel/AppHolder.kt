/*
 * Holds one nullable AppHolder in a static field, null until assigned.
 */
package app.bravevel

class AppHolder {
    companion object {
        @JvmStatic var instance: AppHolder? = null
    }
}
