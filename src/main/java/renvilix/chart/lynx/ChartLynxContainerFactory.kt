/*
 * Abstracts how chart code obtains a Lynx container for a JS context tag, returning the delegating
 * wrapper, and how an implementation's prepared state is cleared through reset.
 */
package renvilix.chart.lynx

import android.content.Context
import com.bytedance.ee.bear.bitable.homepage.chart.container.JSContextTag
import com.zenlafen.tasm.n0_2
import com.ss.android.lark.lynxkit.container.LynxContainerCallback

interface ChartLynxContainerFactory {
    fun createContainer(
        context: Context,
        lifeCycle: n0_2?,
        extras: Map<String, Any>?,
        jsContextTag: JSContextTag,
        templateLifeCycle: LynxContainerCallback
    ): DelegatingLynxContainer

    fun reset()
}
