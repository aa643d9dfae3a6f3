/*
 * Describes a click on a target, with the optional button and any actions it carried.
 */
package reach

import com.valreria.reach.api.ReachClickTarget

data class ReachClickEvent(
    val target: ReachClickTarget,
    val button: ReachButton? = null,
    val actions: List<ReachAction> = emptyList(),
)
