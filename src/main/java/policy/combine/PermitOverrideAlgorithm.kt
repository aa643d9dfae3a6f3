/*
 * Collects every decision, then lets any permit win over indeterminate, indeterminate over deny,
 * and falls back to not applicable.
 */
package policy.combine

class PermitOverrideAlgorithm<T> : CombineAlgorithm<T> {
    private val permitResults = mutableListOf<T>()
    private val denyResults = mutableListOf<T>()
    private var indeterminateCount = 0

    override fun isDetermined(): Boolean {
        // Never stops early, since a later permit can still override a deny.
        return false
    }

    override fun getResult(): CombineResult<T> {
        return when {
            // Returns the whole permit list: two permits and one deny give PERMIT with both permit
            // nodes.
            permitResults.isNotEmpty() -> CombineResult("PERMIT", permitResults)
            indeterminateCount > 0 -> CombineResult("INDETERMINATE")
            denyResults.isNotEmpty() -> CombineResult("DENY", denyResults)
            else -> CombineResult("NOT_APPLICABLE")
        }
    }

    override fun addDecision(node: T, effect: String) {
        when (effect) {
            "PERMIT" -> permitResults.add(node)

            "DENY" -> denyResults.add(node)

            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
