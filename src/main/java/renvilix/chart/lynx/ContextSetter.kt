/*
 * Lets callers add a named value to a container's context after creation.
 */
package renvilix.chart.lynx

interface ContextSetter {
    fun setContextValue(name: String, value: Any)
}
