/*
 * Checks the VideoProgressCache that Koin hands out. Positions are kept per signed-in user, and
 * switching users through the local passport controller drops the previous user's positions. After
 * each test signOut switches to no user, so the session does not carry into other tests.
 */
package video.progress2

import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoProgressCacheTest {
    /**
     * The cast gives access to switchTo, which the test uses to change users.
     */
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

    /**
     * Switches to a session for the given user id, with null as the first argument.
     */
    private fun signIn(userId: String) = passport.switchTo(UserWithSession(null, UserSession(userId, "s1")))

    @After
    fun signOut() = passport.switchTo(null)

    // Job: the video progress cache the start registers keeps each user's positions apart and
    // drops a user's positions when that user leaves.
    @Test
    fun progressIsKeptPerUserAndDroppedWhenTheUserLeaves() {
        signIn("u1")
        val cache = KoinJavaComponent.get<VideoProgressCache>(VideoProgressCache::class.java)
        cache.saveProgress("video-1", 42)
        // A saved 0 reads the same as a position never saved.
        cache.saveProgress("video-2", 0)
        assertEquals(42, cache.getProgress("video-1"))
        assertEquals(0, cache.getProgress("video-2"))

        signIn("u2")
        assertEquals(0, cache.getProgress("video-1"))
        cache.saveProgress("video-1", 7)

        signIn("u1")
        // Back as u1, the 42 saved earlier is gone, because u1 left when u2 signed in.
        assertEquals(0, cache.getProgress("video-1"))
        // removeProgress and getProgress both accept a null id, and getProgress gives 0 for it.
        cache.removeProgress(null)
        assertEquals(0, cache.getProgress(null))

        // u2's positions went when u2 left too.
        signIn("u2")
        assertEquals(0, cache.getProgress("video-1"))
    }
}
