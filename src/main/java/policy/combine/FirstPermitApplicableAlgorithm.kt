/*
 * Mirrors the deny-first strategy: collects decisions until the first permit, which stops further
 * input and outranks everything.
 */
package policy.combine

class FirstPermitApplicableAlgorithm<T> : CombineAlgorithm<T> {
    private var permitResults = mutableListOf<T>()
    private val denyResults = mutableListOf<T>()
    private var indeterminateCount = 0

    override fun isDetermined(): Boolean {
        return permitResults.isNotEmpty()
    }

    override fun getResult(): CombineResult<T> {
        return when {
            permitResults.isNotEmpty() -> CombineResult("PERMIT", permitResults)
            // Outranks deny: one deny plus one indeterminate, with no permit, gives INDETERMINATE.
            indeterminateCount > 0 -> CombineResult("INDETERMINATE")
            denyResults.isNotEmpty() -> CombineResult("DENY", denyResults)
            else -> CombineResult("NOT_APPLICABLE")
        }
    }

    override fun addDecision(node: T, effect: String) {
        // So the returned permit list holds exactly one node once set.
        if (isDetermined()) return
        when (effect) {
            "PERMIT" -> permitResults.add(node)
            "DENY" -> denyResults.add(node)
            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
