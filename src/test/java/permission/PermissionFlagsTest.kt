/*
 * Checks PermissionFlags.hasPermission: a flag passes when it shares a bit with the scene's mask,
 * so under user_perm 24 passes but 8 does not, and an unknown scene passes none.
 */
package permission

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PermissionFlagsTest {

    @Test
    fun aFlagPassesWhenItSharesABitWithTheRoomsMask() {
        assertTrue(PermissionFlags.hasPermission("default", "u", 2))
        assertFalse(PermissionFlags.hasPermission("default", "u", 1))
        assertTrue(PermissionFlags.hasPermission("user_perm", "u", 24))
        assertFalse(PermissionFlags.hasPermission("user_perm", "u", 8))
        assertFalse(PermissionFlags.hasPermission("other", "u", 16))
    }
}
