/*
 * A reach target for the target page, with defaults of a bottom position, empty maps, no policy
 * and zero expiry.
 */
package reach

import com.valreria.reach.api.ReachPageScope
import com.valreria.reach.api.ReachPosition

// ========== 触达目标类型体系 ==========

data class TargetPageReachTarget(
    override val position: ReachPosition = ReachPosition.BOTTOM,
    val reachPageInfo: Map<String, String> = emptyMap(),
    val reachPolicy: String? = null,
    val expireTimeMs: Long = 0L,
    val displayPolicy: Map<String, String> = emptyMap()
) : ReachTarget() {
    /**
     * Always the target-page scope; callers can set only the position and the other constructor
     * fields.
     */
    override val pageScope: ReachPageScope = ReachPageScope.TargetPage
}
