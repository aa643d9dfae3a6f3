/*
 * Picks one combining strategy by its exact, case-sensitive name and forwards every call to it, so
 * callers hold a single type whatever strategy applies.
 */
package policy.combine

import com.bytedance.lark.policy.calculate.exception.NotFoundCombineAlgorithmException

class CombineAlgorithmSelector<T>(private val algorithmName: String) : CombineAlgorithm<T> {

    /**
     * Built during construction, so an unknown name makes the constructor itself throw, and the
     * chosen strategy keeps its accumulated state for this selector's whole lifetime.
     */
    private val algorithm: CombineAlgorithm<T> = createAlgorithm()

    private fun createAlgorithm(): CombineAlgorithm<T> {
        return when (algorithmName) {
            "OnlyOneApplicable" -> OnlyOneApplicableAlgorithm()
            "DenyOverride" -> DenyOverrideAlgorithm()
            "PermitOverride" -> PermitOverrideAlgorithm()
            "FirstApplicable" -> FirstApplicableAlgorithm()
            "FirstDenyApplicable" -> FirstDenyApplicableAlgorithm()
            "FirstPermitApplicable" -> FirstPermitApplicableAlgorithm()
            else -> throw NotFoundCombineAlgorithmException(algorithmName)
        }
    }

    override fun isDetermined(): Boolean {
        return algorithm.isDetermined()
    }

    override fun getResult(): CombineResult<T> {
        return algorithm.getResult()
    }

    override fun addDecision(node: T, effect: String) {
        algorithm.addDecision(node, effect)
    }
}
