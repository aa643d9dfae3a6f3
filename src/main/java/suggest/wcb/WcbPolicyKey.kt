/*
 * Pairs a surface with a mode; the registry and the holder use it to look up policies.
 */
package suggest.wcb

import com.valreria.suggest.impl.wcb.model.WcbSurface
import com.valreria.suggest.impl.wcb.scene.WcbMode
import params.ParamsBase

internal class WcbPolicyKey(
    val surface: WcbSurface,
    val mode: WcbMode,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(surface, mode)
}
