/*
 * Decides whether a decision action applies to a handler: each rule compares the action's name,
 * policy type and device challenge type by that condition's regulate mode. ACCURATE needs
 * equality, ANY always passes, and NONE needs the action's value to be null.
 */
package security.action

import com.ss.android.lark.conditional.access.network.model.response.DecisionData.Action
import com.ss.android.lark.conditional.access.network.model.response.DecisionParser
import com.ss.android.lark.conditional.access.traffic.handler.MatchRegulate

interface SecurityActionHandler {

    val conditions: List<ActionMatchRule>

    /**
     * 匹配规则为规则列表命中一个即可
     */
    fun matches(action: Action): Boolean {
        val name = action.name
        // An absent policyType key yields null; a non-String value makes this cast throw.
        val policyType = action.params["policyType"] as String?
        val deviceChallenge = DecisionParser.parseDeviceChallenge(action)
        for (rule in conditions) {
            val isNameMatch = when (rule.nameCondition.regulate) {
                MatchRegulate.ACCURATE -> rule.nameCondition.value == name
                MatchRegulate.ANY -> true
                MatchRegulate.NONE -> name == null
            }
            val isPolicyTypeMatch = when (rule.policyTypeCondition.regulate) {
                MatchRegulate.ACCURATE -> rule.policyTypeCondition.value == policyType
                MatchRegulate.ANY -> true
                MatchRegulate.NONE -> policyType == null
            }
            val isLevelMatch = when (rule.levelCondition.regulate) {
                MatchRegulate.ACCURATE -> rule.levelCondition.value == deviceChallenge.challengeType
                MatchRegulate.ANY -> true
                MatchRegulate.NONE -> deviceChallenge.challengeType == null
            }
            // All three checks must pass within one rule, and the first such rule ends the loop;
            // for example, a DLP_CONTENT_SENSITIVE action fails the DLP handler's first rule and
            // matches its second.
            if (isNameMatch && isPolicyTypeMatch && isLevelMatch) {
                return true
            }
        }
        // An empty rule list therefore never matches.
        return false
    }
}
