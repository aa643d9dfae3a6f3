/*
 * Checks SwitchPolicy.resolveMode: mode 3 holds only for whitelisted bots or a null bot id and
 * falls to 2 for other bots. A disabled policy, or mode 0, turns switching off.
 */
package realtime.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SwitchPolicyTest {

    @Test
    fun aBotOutsideTheWhitelistIsDowngradedFromModeThreeToTwo() {
        val policy = SwitchPolicy(enabled = true, mode = 3, whitelist = listOf("bot-a"))
        assertEquals(3, policy.resolveMode("bot-a"))
        assertEquals(2, policy.resolveMode("bot-b"))
        assertEquals(3, policy.resolveMode(null))
        assertTrue(policy.isModeThree("bot-a"))
        assertFalse(policy.isModeThree("bot-b"))
        assertTrue(policy.isModeOneOrTwo("bot-b"))
        assertTrue(policy.shouldSwitch("bot-b"))
    }

    @Test
    fun aDisabledPolicyNeverSwitches() {
        val policy = SwitchPolicy(enabled = false, mode = 3)
        assertFalse(policy.shouldSwitch("any"))
        assertFalse(policy.isEnabledForMode("any"))
        assertFalse(SwitchPolicy(enabled = true, mode = 0).isEnabledForMode("any"))
        // Only mode 3 is downgraded: mode 1 stays 1 for a bot outside the whitelist.
        assertEquals(1, SwitchPolicy(enabled = true, mode = 1, whitelist = listOf("x")).resolveMode("y"))
    }
}
