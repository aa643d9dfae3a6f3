/*
 * Checks CombineAlgorithmSelector, which is built from an algorithm name and takes effect strings
 * for named nodes one at a time. It yields a CombineResult of the winning effect and the nodes
 * behind it. combine builds a selector, feeds it the decisions in order and reads the result once.
 */
package policy.combine

import com.bytedance.lark.policy.calculate.exception.NotFoundCombineAlgorithmException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CombineAlgorithmSelectorTest {

    private fun combine(name: String, vararg decisions: Pair<String, String>): CombineResult<String> {
        val selector = CombineAlgorithmSelector<String>(name)
        for ((node, effect) in decisions) {
            selector.addDecision(node, effect)
        }
        return selector.getResult()
    }

    @Test
    fun selectorCombinesDecisionsByTheNamedAlgorithm() {
        val decisions = arrayOf("a" to "PERMIT", "b" to "DENY", "c" to "PERMIT")
        // Over a PERMIT, b DENY and c PERMIT: DenyOverride picks b, PermitOverride collects both
        // permitters a and c, and FirstApplicable stops at a. FirstDenyApplicable passes over a
        // and takes b, and OnlyOneApplicable sees three applicable decisions and gives
        // INDETERMINATE.
        assertEquals(CombineResult("DENY", listOf("b")), combine("DenyOverride", *decisions))
        assertEquals(CombineResult("PERMIT", listOf("a", "c")), combine("PermitOverride", *decisions))
        assertEquals(CombineResult("PERMIT", listOf("a")), combine("FirstApplicable", *decisions))
        assertEquals(CombineResult("DENY", listOf("b")), combine("FirstDenyApplicable", *decisions))
        assertEquals("INDETERMINATE", combine("OnlyOneApplicable", *decisions).effect)
    }

    @Test
    fun unknownOrMiscasedNameFailsWhenTheSelectorIsMade() {
        // Names are matched case-sensitively, and the exception carries the rejected name,
        // including the empty one.
        for (name in listOf("denyOverride", "Unknown", "")) {
            try {
                CombineAlgorithmSelector<String>(name)
                throw AssertionError("no failure for '$name'")
            } catch (e: NotFoundCombineAlgorithmException) {
                assertEquals(name, e.algorithmName)
            }
        }
    }

    @Test
    fun denyOverrideRanksDenyThenIndeterminateThenPermit() {
        // INDETERMINATE outranks PERMIT, and DENY outranks INDETERMINATE.
        assertEquals("INDETERMINATE", combine("DenyOverride", "a" to "PERMIT", "b" to "INDETERMINATE").effect)
        assertEquals("DENY", combine("DenyOverride", "a" to "INDETERMINATE", "b" to "DENY").effect)
        val none = combine("DenyOverride", "a" to "NOT_APPLICABLE")
        assertEquals("NOT_APPLICABLE", none.effect)
        // With no applicable decision the node list is null, not empty.
        assertNull(none.nodes)
    }

    @Test
    fun firstApplicableStopsAtTheFirstPermitOrDeny() {
        val selector = CombineAlgorithmSelector<String>("FirstApplicable")
        selector.addDecision("a", "INDETERMINATE")
        // An INDETERMINATE does not settle FirstApplicable, and until something does, the result
        // is INDETERMINATE.
        assertFalse(selector.isDetermined())
        assertEquals("INDETERMINATE", selector.getResult().effect)
        selector.addDecision("b", "DENY")
        assertTrue(selector.isDetermined())
        selector.addDecision("c", "PERMIT")
        // The PERMIT after the DENY changes nothing once the selector is determined.
        assertEquals(CombineResult("DENY", listOf("b")), selector.getResult())
    }

    @Test
    fun firstDenyApplicableKeepsEarlierIndeterminateBelowTheDeny() {
        assertEquals("INDETERMINATE", combine("FirstDenyApplicable", "a" to "PERMIT", "b" to "INDETERMINATE").effect)
        val selector = CombineAlgorithmSelector<String>("FirstDenyApplicable")
        selector.addDecision("a", "DENY")
        assertTrue(selector.isDetermined())
        selector.addDecision("b", "DENY")
        // The second DENY adds no node, so only the first deny's node is kept.
        assertEquals(listOf("a"), selector.getResult().nodes)
    }

    @Test
    fun onlyOneApplicableTakesALoneDecisionDespiteIndeterminates() {
        assertEquals(CombineResult("PERMIT", listOf("a")),
            combine("OnlyOneApplicable", "a" to "PERMIT", "b" to "INDETERMINATE"))
        // With no decisions at all the result is NOT_APPLICABLE.
        assertEquals("NOT_APPLICABLE", combine("OnlyOneApplicable").effect)
    }
}
