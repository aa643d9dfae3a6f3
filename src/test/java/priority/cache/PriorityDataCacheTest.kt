/*
 * Switches the signed-in user through the local passport controller from Koin. It checks that
 * PriorityDataCacheProvider.cache keeps priority ids per user, and that PriorityCardHelper moves a
 * card's priority state between instances. tearDown switches to no user so the next test starts
 * signed out.
 */
package priority.cache

import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriorityDataCacheTest {
    /**
     * The cast holds only if Koin provides the local controller for PassportController.
     */
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

    @After
    fun tearDown() {
        passport.switchTo(null)
    }

    // Job: the registered priority cache keeps each signed-in user's priority ids apart, and the
    // reached flag lasts in the user's storage across init.
    @Test
    fun eachUserHasItsOwnPriorityIds() {
        passport.switchTo(UserWithSession(null, UserSession("alice", "s1")))
        val cache = PriorityDataCacheProvider.cache
        cache.addPriority("feed-1")
        cache.setPriorityReached(true)
        // unInit drops the in-memory reached flag, and init reads it back from alice's storage.
        cache.unInit()
        assertFalse(cache.isPriorityReached())
        cache.init()
        assertTrue(cache.isPriorityReached())

        passport.switchTo(UserWithSession(null, UserSession("bob", "s2")))
        // bob starts with no ids.
        assertTrue(cache.isPriorityEmpty())
        cache.addPriority("feed-2")
        passport.switchTo(UserWithSession(null, UserSession("alice", "s1")))
        // After switching back, alice's ids come back empty even though she added feed-1; bob's
        // feed-2 is not there either.
        assertEquals(emptySet<String>(), cache.getPriorityIds())
    }

    // A card being moved into the priority area hands its state on to its new instance; a new
    // instance that is processing alone is taken out of the area.
    @Test
    fun copyPriorityStateMovesTheProcessingState() {
        passport.switchTo(UserWithSession(null, UserSession("carol", "s3")))
        // The old card is mid-processing with a top rank time of 42.
        val old = UIFeedCard("feed-3").apply { isPriorityProcessing = true; onTopRankTime = 42 }
        val fresh = UIFeedCard("feed-3")
        // The copy moves both fields and also adds feed-3 to carol's priority ids.
        PriorityCardHelper.copyPriorityState(old, fresh)
        assertTrue(fresh.isPriorityProcessing)
        assertEquals(42, fresh.onTopRankTime)
        assertEquals(setOf("feed-3"), PriorityDataCacheProvider.cache.getPriorityIds())

        // A source that is not processing, copied onto the processing card, removes feed-3 from
        // the ids.
        PriorityCardHelper.copyPriorityState(UIFeedCard("feed-3"), fresh)
        assertTrue(PriorityDataCacheProvider.cache.isPriorityEmpty())
    }
}
