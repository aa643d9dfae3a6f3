/*
 * Forwards every ILarkLynxContainer call to the built container and adds setContextValue, which
 * writes into the chart context given at construction.
 */
package renvilix.chart.lynx

import com.ss.android.lark.lynxkit.container.ILarkLynxContainer

class DelegatingLynxContainer(
    private val delegate: ILarkLynxContainer,
    private val contextHolder: ChartLynxContainerContext,
) : ILarkLynxContainer by delegate, ContextSetter {

    override fun setContextValue(name: String, value: Any) {
        contextHolder.put(name, value)
    }
}
