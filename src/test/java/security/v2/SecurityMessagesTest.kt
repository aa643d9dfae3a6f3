/*
 * Round-trips the security protobuf messages through their ADAPTER encoders and decoders. The
 * tests check nested lists, maps, required fields, fields a type does not declare, and the text
 * form. Each test builds or decodes its own bytes with no shared state, so the tests run in any
 * order.
 */
package security.v2

import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SecurityMessagesTest {

    @Test
    fun decisionKeepsItsNestedActionsInWireOrder() {
        val decision = Decision(
            "deny",
            listOf(
                ConditionalAction(Condition("ip not in office"), listOf("BLOCK", "LOG")),
                ConditionalAction(Condition("device unmanaged"), listOf("WATERMARK"))
            )
        )
        // Encoding then decoding must give back the ConditionalAction list in the order it was
        // built, including each entry's own list of action strings.
        val back = Decision.ADAPTER.decode(Decision.ADAPTER.encode(decision))
        assertEquals("deny", back.effect)
        assertEquals(listOf("ip not in office", "device unmanaged"), back.actions.map { it.condition.raw_expression })
        assertEquals(listOf("BLOCK", "LOG"), back.actions[0].actions)
    }

    @Test
    fun policyPairsAndTheirAlgorithmMapSurviveARoundTrip() {
        val response = PolicyPairResponse(
            listOf(PolicyPair("p1", "3", "file"), PolicyPair("p2", "1", "im")),
            mapOf("file" to "deny_overrides")
        )
        val back = PolicyPairResponse.ADAPTER.decode(PolicyPairResponse.ADAPTER.encode(response))
        assertEquals(listOf("p1", "p2"), back.policy_pairs.map { it.id })
        assertEquals("im", back.policy_pairs[1].policy_set_key)
        assertEquals(mapOf("file" to "deny_overrides"), back.policy_type_2_combine_algorithm_map)
    }

    @Test
    fun requiredFieldsFailABuiltMessageButDecodingSeedsThem() {
        // A builder with no fields set refuses to build with IllegalStateException. Yet decoding
        // zero bytes succeeds and gives the empty string for effect.
        val thrown = runCatching { Decision.DecisionBuilder().build() }.exceptionOrNull()
        assertTrue(thrown is IllegalStateException)
        assertEquals("", Decision.ADAPTER.decode(ByteArray(0)).effect)
    }

    @Test
    fun fieldsATypeDoesNotKnowAreKeptAndWrittenBack() {
        // IPFactorRequest declares none of PolicyPair's fields, so decoding these bytes keeps all
        // of them as unknown fields, byte for byte. Encoding that message again restores a
        // PolicyPair with the same id and version.
        val bytes = PolicyPair.ADAPTER.encode(PolicyPair("p1", "3", "file"))
        val opaque = IPFactorRequest.ADAPTER.decode(bytes)
        assertEquals(bytes.toByteString(), opaque.unknownFields())
        val back = PolicyPair.ADAPTER.decode(IPFactorRequest.ADAPTER.encode(opaque))
        assertEquals("p1", back.id)
        assertEquals("3", back.version)
    }

    @Test
    fun textOfAMessageShowsNoFieldValues() {
        // The text form leaves out the raw expression, so printing a Condition does not show its
        // contents.
        assertFalse(Condition("secret rule").toString().contains("secret"))
    }
}
