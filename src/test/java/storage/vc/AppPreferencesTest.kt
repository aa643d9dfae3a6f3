/*
 * Checks the meeting preference repos from AppPreferences and UserIdKeyAdapter, which route each
 * key through a KeyMapper into GlobalSharedPrefs. The tests read the global file directly to see
 * the mapped keys. The last test sets the current user through LarkQuavaRa to compare the per-user
 * repo with the legacy one.
 */
package storage.vc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sharedprefs.GlobalSharedPrefs

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    // Job: a meeting setting kept through a key mapper lands in the global preferences under the
    // mapped key, and reads back through the same mapper.
    @Test
    fun userRepoKeepsValuesInTheGlobalFileUnderMappedKeys() {
        val repo = AppPreferences.getUserRepo(object : KeyMapper {
            // Joins the user id and key with an underscore, so volume lands under a key ending in
            // _volume whatever the user id is.
            override fun mapKey(userId: String, key: String): String = "${userId}_$key"
        })
        repo.putInt("volume", 7)
        repo.putString("tone", "bell")

        val keys = GlobalSharedPrefs.getInstance().getAll().keys
        assertTrue(keys.any { it.endsWith("_volume") })
        assertEquals(7, repo.getInt("volume", 0))
        assertEquals("bell", repo.getString("tone", null))
        assertTrue(repo.contains("tone"))

        repo.remove("tone")
        assertFalse(repo.contains("tone"))
    }

    // Rule: string sets are not kept by the adapter; clearing empties the whole global file.
    @Test
    fun stringSetsAreDroppedAndClearEmptiesTheGlobalFile() {
        val repo = UserIdKeyAdapter("u1", object : KeyMapper {
            override fun mapKey(userId: String, key: String): String = "$userId:$key"
        })
        repo.putStringSet("set", setOf("a"))
        // Even the given default is not returned: the read gives null.
        assertNull(repo.getStringSet("set", setOf("b")))

        // This key is written straight into the global file, not through the repo, yet it is gone
        // too after clear.
        GlobalSharedPrefs.getInstance().putString("other", "x")
        repo.putBoolean("flag", true)
        repo.clear()
        assertTrue(GlobalSharedPrefs.getInstance().getAll().isEmpty())
    }

    // Rule: the VC repo and the legacy (global) VC repo are separate files once a user is set.
    @Test
    fun vcRepoIsTheUsersAndLegacyRepoIsGlobal() {
        // The user is reset in finally so later tests run without a current user.
        com.ss.android.lark.storage.LarkQuavaRa.setCurrentUserId("u2")
        try {
            AppPreferences.getVcRepo().putLong("last", 5L)
            assertEquals(5L, AppPreferences.getVcRepo().getLong("last", 0L))
            // The legacy repo did not see the write, so it gives the default 0.
            assertEquals(0L, AppPreferences.getLegacyVcRepo().getLong("last", 0L))
        } finally {
            com.ss.android.lark.storage.LarkQuavaRa.setCurrentUserId(null)
        }
    }
}
