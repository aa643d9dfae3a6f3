/*
 * Carries the container type name and a mutable map of business extras that the Lynx container
 * reads through getBizExtra; put and putAll write into that same map.
 */
package renvilix.chart.lynx

import com.ss.android.lark.lynxkit.container.ILynxContainerContext

class ChartLynxContainerContext : ILynxContainerContext {

    override fun getContainerType(): String {
        return NAME
    }

    private val extras = mutableMapOf<String, Any>()

    /**
     * Returns the live map rather than a copy, so later put calls are visible to anyone already
     * holding it.
     */
    override fun getBizExtra(): MutableMap<String, Any> = extras

    fun put(name: String, value: Any) {
        extras[name] = value
    }

    fun putAll(values: Map<String, Any>) {
        extras.putAll(values)
    }

    companion object {
        const val NAME = "RenvilixChart"
    }
}
