/*
 * Checks PolicyExecutor, which evaluates each policy's rule conditions against a context map,
 * combines each policy's rules by its own algorithm and then combines the policies by the
 * executor's algorithm. It also collects the actions of the winning decision whose own conditions
 * hold. ExprWrapper does the expression work, locally or on a remote engine when
 * PolicyEngineSettings.isFlagFour is set, and converts values to and from ExprValue. The settings
 * are global, so resetSettings restores them after every test.
 */
package policy.evaluation

import com.bytedance.lark.pb.security.v1.ExprValue
import com.bytedance.lark.policy.calculate.exception.ExprCalculateException
import com.bytedance.lark.policy.model.Condition
import com.bytedance.lark.policy.model.ConditionAction
import com.bytedance.lark.policy.model.Decision
import com.bytedance.lark.policy.model.Policy
import com.bytedance.lark.policy.model.PolicyRule
import com.bytedance.lark.policy.utils.PolicyEngineSettings
import data.map.JsonMapBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyExecutorTest {
    /**
     * The context the expressions read: user.level 3, user.dept sales and file.size 2048.
     */
    private val context = JsonMapBase(mapOf("user" to mapOf("level" to 3, "dept" to "sales"), "file" to mapOf("size" to 2048L)))

    private fun rule(condition: String, effect: String, vararg actions: ConditionAction) =
        PolicyRule(Condition(condition), Decision(effect, actions.toList()))

    /**
     * Every policy is version 1 of type FILE, and refFactors names the factor groups it may use.
     */
    private fun policy(id: String, algorithm: String, vararg rules: PolicyRule, refFactors: List<String> = emptyList()) =
        Policy(id, "policy $id", "1", "FILE", algorithm, rules.toList(), refFactors)

    @After
    fun resetSettings() {
        PolicyEngineSettings.isEnabled = false
        PolicyEngineSettings.isFlagFour = false
        PolicyEngineSettings.groupMap = emptyMap()
    }

    @Test
    fun policiesAreEvaluatedOnTheContextAndCombinedWithTheActionsWhoseConditionsHold() {
        val stat = EvalMetrics()
        val deny = policy(
            "p1", "FirstApplicable",
            rule("user.level >= 5", "PERMIT"),
            rule("user.dept == 'sales' && file.size > 1024", "DENY",
                ConditionAction(Condition("file.size > 1000"), listOf("BLOCK_DOWNLOAD")),
                ConditionAction(Condition("user.level > 9"), listOf("BLOCK_PRINT"))),
        )
        val permit = policy("p2", "FirstApplicable", rule("true", "PERMIT"))

        // Within p1, level 3 fails level >= 5 and the sales rule denies; p2 permits; DenyOverride
        // across the two gives DENY. Of the deny's actions, file.size > 1000 holds and user.level
        // > 9 does not, so only BLOCK_DOWNLOAD is kept.
        val result = PolicyExecutor(context, listOf(deny, permit), "uuid-1", "DenyOverride", stat).execute()

        assertEquals("DENY", result.effect)
        assertEquals(listOf("BLOCK_DOWNLOAD"), result.actions)
        val record = result.calculateInfo!!
        assertEquals(listOf("p1", "p2"), record.enablePolicies!!.map { it.policyID })
        assertEquals(listOf("DENY", "PERMIT"), record.enablePolicies!!.map { it.ruleGroupResult!!.effect })
        assertEquals("FILE", record.policyType)
        assertEquals("uuid-1", record.logid)
        // The context is recorded as JSON in the map's own key order.
        assertEquals("{\"user\":{\"level\":3,\"dept\":\"sales\"},\"file\":{\"size\":2048}}", record.contextParam)
        // Five expressions ran on the local engine: three rule conditions and two action conditions.
        assertEquals(5, stat.count)
    }

    @Test
    fun conditionsThatCannotBeEvaluatedCountAsIndeterminateAndNoPoliciesAsNotApplicable() {
        val broken = policy("p1", "DenyOverride", rule("user.missing == 1", "DENY"), rule("user.level +", "DENY"))
        // The missing key and the incomplete expression both fail to evaluate, and DenyOverride
        // over two indeterminate rules gives INDETERMINATE; a null stat is accepted.
        assertEquals("INDETERMINATE", PolicyExecutor(context, listOf(broken), "u", "DenyOverride", null).execute().effect)
        assertEquals("NOT_APPLICABLE", PolicyExecutor(context, emptyList(), "u", "DenyOverride", null).execute().effect)
        // A condition that is no boolean is not a decision either.
        assertNull(ExprWrapper.evaluateBoolean("user.level + 1", context, "u"))
    }

    @Test
    fun factorsOfTheSettingsReplaceTheirNamesOnlyForPoliciesThatReferToTheirGroup() {
        PolicyEngineSettings.isEnabled = true
        PolicyEngineSettings.groupMap = mapOf("device" to mapOf("TRUSTED_DEVICE" to "user.level > 2"))
        val rules = arrayOf(rule("TRUSTED_DEVICE", "PERMIT"))

        // With the device group referenced, TRUSTED_DEVICE becomes user.level > 2, which holds for
        // level 3, so the rule permits.
        val withGroup = PolicyExecutor(context, listOf(policy("p", "FirstApplicable", *rules, refFactors = listOf("device"))),
            "u", "FirstApplicable", null).execute()
        val without = PolicyExecutor(context, listOf(policy("p", "FirstApplicable", *rules)), "u", "FirstApplicable", null).execute()

        assertEquals("PERMIT", withGroup.effect)
        // Unreplaced, the factor is a name with no value.
        assertEquals("INDETERMINATE", without.effect)
    }

    @Test
    fun theRemoteEngineWithoutAServerFailsTheEvaluation() {
        PolicyEngineSettings.isFlagFour = true
        // With the remote engine chosen, evaluate throws ExprCalculateException, while
        // evaluateBoolean turns the same failure into null.
        assertThrows(ExprCalculateException::class.java) {
            ExprWrapper.evaluate("true", context, "u", null, false)
        }
        assertNull(ExprWrapper.evaluateBoolean("true", context, "u"))
    }

    @Test
    fun valuesGoToTheRemoteEngineAndComeBackInTheirOwnSlots() {
        val value = ExprWrapper.toExprValue(listOf("a", 1, 2.5f, true, null, listOf(7L)))
        // Int becomes Long, Float becomes Double, null becomes the string null_value, and nested
        // lists keep their elements; an empty ExprValue reads back as null, and a map cannot be
        // converted at all.
        assertEquals(listOf("a", 1L, 2.5, true, "null_value", listOf(7L)), ExprWrapper.fromExprValue(value))
        assertNull(ExprWrapper.fromExprValue(ExprValue()))
        assertThrows(ExprCalculateException::class.java) { ExprWrapper.toExprValue(mapOf("k" to 1)) }
    }
}
