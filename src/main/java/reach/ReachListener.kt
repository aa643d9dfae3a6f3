/*
 * Callbacks a reach item reports to: shown, closed with a reason, dismissed, and custom clicks
 * answered with a result.
 */
package reach

import com.valreria.reach.api.ReachCloseReason
import com.valreria.reach.api.ReachCustomClickResult

interface ReachListener {
    fun onShown()

    fun onClosed(reason: ReachCloseReason)

    fun onCustomClick(click: ReachClickEvent): ReachCustomClickResult

    fun onDismissed()

}
