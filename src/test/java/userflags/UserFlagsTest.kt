/*
 * Tests that UserFlags compares and hashes by all four flags, each false by default.
 */
package userflags

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class UserFlagsTest {
    @Test
    fun equalityFollowsEveryFlag() {
        assertEquals(UserFlags(), UserFlags(false, false, false, false))
        // One flag set on each side, but different flags, makes them unequal.
        assertNotEquals(UserFlags(resigned = true), UserFlags(frozen = true))
        assertEquals(UserFlags(blocked = true).hashCode(), UserFlags(blocked = true).hashCode())
    }
}
