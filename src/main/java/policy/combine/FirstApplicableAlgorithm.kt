/*
 * Keeps the first permit or deny and ignores everything after it.
 */
package policy.combine

class FirstApplicableAlgorithm<T> : CombineAlgorithm<T> {
    private var result: CombineResult<T>? = null
    private var indeterminateCount = 0

    override fun isDetermined(): Boolean {
        return result != null
    }

    override fun getResult(): CombineResult<T> {
        // With no decisive effect, any earlier indeterminate yields INDETERMINATE, otherwise
        // NOT_APPLICABLE.
        return result ?: CombineResult(if (indeterminateCount > 0) "INDETERMINATE" else "NOT_APPLICABLE")
    }

    override fun addDecision(node: T, effect: String) {
        // Indeterminates after the first decision are not counted.
        if (isDetermined()) return
        when (effect) {
            "PERMIT", "DENY" -> result = CombineResult(effect, listOf(node))
            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
