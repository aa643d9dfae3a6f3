/*
 * Contract for folding per-node effect strings into one combined outcome.
 */
package policy.combine

interface CombineAlgorithm<T> {
    fun isDetermined(): Boolean
    fun getResult(): CombineResult<T>
    fun addDecision(node: T, effect: String)
}
