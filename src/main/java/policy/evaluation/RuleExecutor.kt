/*
 * Evaluates one policy's rules in order and combines their decisions with a
 * CombineAlgorithmSelector, stopping once it is determined. A null condition result adds an
 * INDETERMINATE decision, true adds the rule's own decision and false adds nothing. The
 * conditional actions of the selected decisions are kept only when their own conditions are true.
 */
package policy.evaluation

import com.bytedance.lark.policy.calculate.exception.NotFoundCombineAlgorithmException
import com.bytedance.lark.policy.model.ConditionAction
import com.bytedance.lark.policy.model.Decision
import com.bytedance.lark.policy.model.PolicyRule
import com.bytedance.lark.policy.utils.Logger
import data.map.JsonMapBase
import policy.combine.CombineAlgorithmSelector
import policy.evaluate.RuleCalculateResult

class RuleExecutor(
    private val rules: List<PolicyRule>,
    private val context: JsonMapBase,
    private val uuid: String,
    private val combineAlgorithm: String,
    private var stat: EvalMetrics?,
    private val withFactors: Boolean
) {
    @Throws(NotFoundCombineAlgorithmException::class)
    fun execute(): RuleCalculateResult {
        // 1. rules为空，则返回NOT_APPLICABLE
        if (rules.isEmpty()) {
            Logger.info("RuleExecutor","rule list is empty,return NOT_APPLICABLE,uuid:$uuid")
            return RuleCalculateResult("NOT_APPLICABLE")
        }
        // 2. 依次遍历Rule
        val selector = CombineAlgorithmSelector<Decision>(combineAlgorithm)
        for (ruleIndex in rules.indices) {
            if (selector.isDetermined()) {
                Logger.info("RuleExecutor", "combineAlgorithm:[$combineAlgorithm]" +
                        " is interrupted,uuid:$uuid,ruleIndex:" + ruleIndex)
                break
            }

            val temp = rules[ruleIndex]
            // a）计算expression
            val result = ExprWrapper.evaluateBoolean(temp.condition.condition, context, uuid, stat, withFactors)
            Logger.info("RuleExecutor", "getRuleResult:expression result, uuid:$uuid,ruleIndex:$ruleIndex,result:$result")
            // b）result为空，记为INDETERMINATE；为true时加入对应的decision
            if (result == null) {
                val decision = Decision("INDETERMINATE")
                selector.addDecision(decision, "INDETERMINATE")
            } else if (result == true) {
                selector.addDecision(temp.decision, temp.decision.effect)
            }
        }
        val combineResult = selector.getResult()

        // Conditional actions from all selected decisions are pooled in node order before
        // filtering.
        val allConditionActions = combineResult.nodes?.map { it.actions ?: emptyList() }
            ?.fold(ArrayList<ConditionAction>()) { acc, list -> acc.addAll(list); acc }

        // Each action condition uses the same context, stat and withFactors; a null or false
        // result drops that action, so conditions true and null keep only the first action's
        // strings. With null nodes actions stays null, but it may also be an empty list.
        val actions = allConditionActions?.filter {
            ExprWrapper.evaluateBoolean(it.condition.condition, context, uuid, stat,withFactors) == true
        }?.fold(ArrayList<String>()) { acc, action -> acc.addAll(action.actions); acc }

        return RuleCalculateResult(combineResult.effect, actions)
    }

    companion object
}
