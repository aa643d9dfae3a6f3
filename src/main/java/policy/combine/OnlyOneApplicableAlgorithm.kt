/*
 * Expects at most one permit or deny; a second one turns the outcome indeterminate for good.
 */
package policy.combine

class OnlyOneApplicableAlgorithm<T> : CombineAlgorithm<T> {
    private var result: CombineResult<T>? = null
    private var indeterminateCount = 0

    override fun isDetermined(): Boolean {
        // Always false, since a later applicable decision can still spoil a single one.
        return false
    }

    override fun getResult(): CombineResult<T> {
        return result ?: CombineResult(if (indeterminateCount > 0) "INDETERMINATE" else "NOT_APPLICABLE")
    }

    override fun addDecision(node: T, effect: String) {
        when (effect) {
            // A second applicable decision makes the outcome indeterminate
            "PERMIT", "DENY" -> result = if (result == null) {
                CombineResult(effect, listOf(node))
            } else {
                // Nodes are dropped here, and a third applicable decision lands here again.
                CombineResult("INDETERMINATE")
            }

            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
