/*
 * Checks that the repo from the factory follows LarkQuavaRa's current user id. A value put while
 * one user is current is not seen under another user, and is read again once the first user is
 * current again.
 */
package privaren.di

import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.storage.kv.storage.QuavaRa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM module's key-value repo, one per signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PrivaRenFactoryTest {
    /**
     * The lambda builds a QuavaRa for the "im" storage domain, and the test calls get() again
     * after each change of user.
     */
    private val factory = PrivaRenFactory(PrivaRenModule()) { QuavaRa(StorageDomain("im")) }

    @After
    fun signOut() {
        // Clears the current user so later tests start with none.
        LarkQuavaRa.setCurrentUserId(null)
    }

    @Test
    fun eachUserKeepsTheirOwnValues() {
        LarkQuavaRa.setCurrentUserId("u1")
        factory.get().putString("draft", "hello")
        LarkQuavaRa.setCurrentUserId("u2")
        assertEquals("none", factory.get().getString("draft", "none"))
        LarkQuavaRa.setCurrentUserId("u1")
        assertEquals("hello", factory.get().getString("draft", "none"))
    }
}
