/*
 * Bundles the name, policy type and level conditions that one action rule checks.
 */
package security.action

import params.ParamsBase

class ActionMatchRule(
        val nameCondition: MatchCondition<in String>,
        val policyTypeCondition: MatchCondition<in String> = AnyMatchCondition,
        val levelCondition: MatchCondition<in Int> = AnyMatchCondition
) : ParamsBase() {
    /**
     * Returns the three conditions in name, policy type, level order.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(nameCondition, policyTypeCondition, levelCondition)
    }
}
