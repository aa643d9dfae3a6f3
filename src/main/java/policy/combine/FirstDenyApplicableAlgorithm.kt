/*
 * Collects decisions until the first deny, after which all further input is ignored; permits and
 * indeterminates accumulate until then.
 */
package policy.combine

class FirstDenyApplicableAlgorithm<T> : CombineAlgorithm<T> {
    private val permitResults = mutableListOf<T>()
    private var denyResults = mutableListOf<T>()
    private var indeterminateCount = 0

    override fun isDetermined(): Boolean {
        return denyResults.isNotEmpty()
    }

    override fun getResult(): CombineResult<T> {
        return when {
            denyResults.isNotEmpty() -> CombineResult("DENY", denyResults)
            // Checked before permits: two permits plus one indeterminate and no deny give
            // INDETERMINATE with no nodes.
            indeterminateCount > 0 -> CombineResult("INDETERMINATE")
            permitResults.isNotEmpty() -> CombineResult("PERMIT", permitResults)
            else -> CombineResult("NOT_APPLICABLE")
        }
    }

    override fun addDecision(node: T, effect: String) {
        // Once a deny is held, the deny list never grows past one node.
        if (isDetermined()) return
        when (effect) {
            "PERMIT" -> permitResults.add(node)
            "DENY" -> denyResults.add(node)
            "INDETERMINATE" -> indeterminateCount++
        }
    }
}
