/*
 * Result of a reach request: either accepted with an id, or rejected with a reason, where the id
 * may be absent.
 */
package reach

import com.valreria.reach.api.ReachRejectReason

sealed class ReachResult {
    data class Accepted(val reachUniqueId: String) : ReachResult()
    data class Rejected(val reachUniqueId: String?, val reason: ReachRejectReason) : ReachResult()
}
