/*
 * Holds a button's type, optional style and title, and the actions that come with it.
 */
package reach

import com.valreria.reach.api.ReachButtonStyle
import com.valreria.reach.api.ReachButtonType

data class ReachButton(
    val type: ReachButtonType,
    val style: ReachButtonStyle?,
    val title: String?,
    val actions: List<ReachAction>
)
