/*
 * Models a decision on a reach item: accept, reject with a reason and optional message, or wait
 * with an optional reason.
 */
package reach

import com.valreria.reach.api.ReachRejectReason

sealed class ReachOutcome {
    object Accept : ReachOutcome()

    data class Reject(
        val reason: ReachRejectReason,
        val message: String? = null
    ) : ReachOutcome()

    data class Wait(val reason: String? = null) : ReachOutcome()
}
