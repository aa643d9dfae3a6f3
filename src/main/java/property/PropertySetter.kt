/*
 * Defines a contract for setting values by name, with an implementation that discards them.
 */
package property

interface PropertySetter {
    fun setProperty(name: String, prop: Any)

    class NoOpPropertySetter : PropertySetter {
        // Ignores both arguments, so nothing is stored or checked.
        override fun setProperty(name: String, prop: Any) {
        }
    }
}
