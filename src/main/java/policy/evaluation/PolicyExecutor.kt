/*
 * Combines the outcomes of a list of policies for one request context. execute runs each policy's
 * rules through a RuleExecutor and feeds every rule result into a CombineAlgorithmSelector built
 * from combineAlgorithm. It stops early once the selector is determined. It returns the combined
 * effect, the flattened actions and a PolicyCalculateInfo record of each evaluated policy. A
 * PolicyDecisionException yields INDETERMINATE instead.
 */
package policy.evaluation

import com.bytedance.lark.policy.calculate.exception.PolicyDecisionException
import com.bytedance.lark.policy.model.Policy
import com.bytedance.lark.policy.utils.EventTrace
import com.bytedance.lark.policy.utils.JsonUtils2
import com.bytedance.lark.policy.utils.Logger
import com.bytedance.lark.policy.utils.PolicyEngineSettings
import data.map.JsonMapBase
import policy.combine.CombineAlgorithmSelector
import policy.evaluate.PolicyCalculateInfo
import policy.evaluate.PolicyCalculateResult
import policy.evaluate.PolicyInfo
import policy.evaluate.RuleCalculateResult
import policy.evaluate.RuleGroupResult

class PolicyExecutor(
    private val context: JsonMapBase,
    private val policies: List<Policy>,
    private val uuid: String,
    private val combineAlgorithm: String,
    private var stat: EvalMetrics?
) {
    fun execute(): PolicyCalculateResult {
        // An empty policy list returns NOT_APPLICABLE before any selector is built.
        if (policies.isEmpty()) {
            return PolicyCalculateResult("NOT_APPLICABLE")
        }
        try {
            val selector = CombineAlgorithmSelector<RuleCalculateResult>(combineAlgorithm)
            val infos: ArrayList<PolicyInfo> = ArrayList()
            for (policy in policies) {
                // Policies after the decisive one are neither evaluated nor added to infos, so the
                // record lists only policies actually run.
                if(selector.isDetermined()) {
                    Logger.info("PolicyExecutor", "combineAlgorithm:[$combineAlgorithm]" +
                            " is interrupted,uuid:$uuid,policyId:${policy.id}")
                    break
                }
                // Rewriting is on for a policy when settings are enabled and its refFactors
                // contains any groupMap key; it then covers every rule and action condition of
                // that policy.
                var executor = false
                var policyEngineSettings = PolicyEngineSettings
                if (policyEngineSettings.isEnabled){
                    val m = policyEngineSettings.groupMap
                    m.keys.forEach{
                        if (policy.refFactors.contains(it)){
                            executor = true
                        }
                    }
                }
                // 2. 启动RuleExecutor
                val ruleExecutor = RuleExecutor(policy.rules,context, uuid,policy.combineAlgorithm, stat, executor)
                val ruleResult = ruleExecutor.execute()
                Logger.info("PolicyExecutor","rule calculate result:uuid:${this.uuid},policyId:${policy.id},result:$ruleResult")
                // The rule result itself is the selector node, so its actions surface later
                // through result.nodes.
                selector.addDecision(ruleResult, ruleResult.effect)
                val info =
                    PolicyInfo(
                        policy.id, policy.name, policy.version, true, RuleGroupResult(
                            ruleResult.effect, ruleResult.actions,policy.combineAlgorithm
                        )
                    )
                infos.add(info)
            }

            val result = selector.getResult()
            // Actions of all selected nodes are joined in node order; null nodes or an empty join
            // give null rather than an empty list.
            val decisionActions = result.nodes?.map { it.actions?: emptyList() }
                ?.fold(ArrayList<String>()) { acc, list -> acc.addAll(list); acc }
                ?.takeIf { it.isNotEmpty() }

            return PolicyCalculateResult(
                result.effect,
                decisionActions,
                buildRecord(result.effect, infos, decisionActions, policies[0].type)
            )
        } catch (e: PolicyDecisionException) {
            Logger.error("PolicyExecutor", "evaluate policy error,return INDETERMINATE，uuid:" + uuid + ",error:" + e.message)
            EventTrace.monitorInternalError(e.getCode(), e.message ?: "")
        }
        return PolicyCalculateResult("INDETERMINATE")
    }

    private fun buildRecord(
        effect: String,
        infos: ArrayList<PolicyInfo>,
        actions: MutableList<String>?,
        type: String
    ): PolicyCalculateInfo {
        // Shadows the context field with its string form for the record; the timestamp below is
        // epoch milliseconds as a string.
        val context = JsonUtils2.contextParamsToString(context)

        return  PolicyCalculateInfo(
            null,
            infos,
            context,
            System.currentTimeMillis().toString(),
            uuid,
            type,
            effect,
            actions,
            "MIDDLE"
        )
    }

    companion object
}
