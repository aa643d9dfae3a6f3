/*
 * Collects every decision, then lets any deny win over indeterminate, indeterminate over permit,
 * and falls back to not applicable.
 */
package policy.combine

class DenyOverrideAlgorithm<T> : CombineAlgorithm<T> {
    private val permitResults = mutableListOf<T>()
    private val denyResults = mutableListOf<T>()
    private var indeterminateCount = 0

    /**
     * Always false, so callers keep feeding decisions, because a later deny can still override.
     */
    override fun isDetermined(): Boolean {
        return false
    }

    override fun getResult(): CombineResult<T> {
        return when {
            denyResults.isNotEmpty() -> CombineResult("DENY", denyResults)
            indeterminateCount > 0 -> CombineResult("INDETERMINATE")
            permitResults.isNotEmpty() -> CombineResult("PERMIT", permitResults)
            else -> CombineResult("NOT_APPLICABLE")
        }
    }

    /**
     * Effects other than these three are dropped without being counted.
     */
    override fun addDecision(node: T, effect: String) {
        when (effect) {
            "PERMIT" -> permitResults.add(node)
            "DENY" -> denyResults.add(node)
            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
