/*
 * Tests when the favorites sort bubble shows its guide. It shows only after the list data has
 * loaded, the anchor view is ready, the biz popups request has answered false and the workflow
 * gate is on, and then only once. The gate lives in the FlashFg singleton and the shown state in
 * the BubbleGuideManager singleton. Each test therefore turns the gate on first, and both are
 * reset afterwards along with the launcher activity.
 */
package workplace

import android.widget.TextView
import app.syvoria.BubbleGuideManager
import com.ss.android.appcenter.common.util.WPFGHelper
import com.ss.android.lark.syvoria.FlashFg
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import workplace.favorite.bubble.FavoriteAppBubble

@RunWith(RobolectricTestRunner::class)
class FavoriteAppBubbleTest {
    private val guideId = "workplace_sort_badge_guide"
    /**
     * A new activity is built for each test, because JUnit makes a fresh test instance for every
     * test method.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    private fun workflowGate(on: Boolean) = FlashFg.getInstance().update(mapOf(WPFGHelper.KEY_WORKFLOW_OPTIMIZE to on))

    @Before
    fun gateOn() = workflowGate(true)

    @After
    fun closeGuidesAndPage() {
        workflowGate(false)
        // Without this reset, a guide shown in one test would still count as shown in the next.
        BubbleGuideManager.getInstance().reset()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }

    /**
     * The anchor is put on screen and the main looper is idled, so the anchor is attached before a
     * bubble is built on it.
     */
    private fun shownAnchor(): TextView = TextView(activity).apply { text = "Favorites" }.also {
        activity.showView(it)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theLauncherShowsTheSortBubbleUnderTheFavorites() {
        // Opening the registered screen drives the whole flow through the launcher; the !! fails
        // the test if no screen has that name.
        activity.open(Screens.find("FavoriteAppBubble")!!)
        ShadowLooper.idleMainLooper()
        assertTrue(BubbleGuideManager.getInstance().hasShown(guideId))
    }

    @Test
    fun theBubbleWaitsForEveryGateAndShowsOnce() {
        val bubble = FavoriteAppBubble(activity, shownAnchor())
        bubble.onLoadDataFinish(true)
        bubble.onOriginViewReady()
        // The biz popups request has not answered yet.
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
        bubble.onBizPopupsRequestFinish(true)
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
        // The workflow gate is off.
        workflowGate(false)
        // An answer of false now meets every other condition, yet the closed gate still holds the
        // bubble back.
        bubble.onBizPopupsRequestFinish(false)
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
        workflowGate(true)
        bubble.onBizPopupsRequestFinish(false)
        assertTrue(BubbleGuideManager.getInstance().hasShown(guideId))
        // Once the bubble has shown, it no longer needs checking, so later triggers do not show it
        // again.
        assertFalse(bubble.getNeedCheckBubble())
    }

    @Test
    fun newDataRedrawsTheListSoTheViewMustBeReadyAgain() {
        val bubble = FavoriteAppBubble(activity, shownAnchor())
        bubble.onBizPopupsRequestFinish(false)
        bubble.onOriginViewReady()
        // New data arriving after the view was ready drops that readiness, so the bubble waits for
        // the next onOriginViewReady.
        bubble.onLoadDataFinish(false)
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
        bubble.onOriginViewReady()
        assertTrue(BubbleGuideManager.getInstance().hasShown(guideId))
    }

    @Test
    fun aStoppedCheckNeverShows() {
        val bubble = FavoriteAppBubble(activity, shownAnchor())
        // Because the check is stopped first, even a full set of later conditions shows nothing.
        bubble.stopCheckBubble()
        bubble.onBizPopupsRequestFinish(false)
        bubble.onLoadDataFinish(true)
        bubble.onOriginViewReady()
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
    }
}
