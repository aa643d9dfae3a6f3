/*
 * Checks LoadOnBoardingTask, which depends on the user switch step and, for a switch-online scene,
 * clears the shown state of bubble guides so they can show again. The test first makes the
 * favorites sort guide show. It then runs the task for a fast sign-in and for a user switch,
 * reading the guide's shown state from BubbleGuideManager after each.
 */
package rk5

import app.syvoria.BubbleGuideManager
import com.ss.android.appcenter.common.util.WPFGHelper
import com.ss.android.lark.syvoria.FlashFg
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.passportc.api.Scene
import f57.ExecuteContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadOnBoardingTaskTest {
    private val guideId = "workplace_sort_badge_guide"
    /**
     * The launcher activity hosts the screen that shows the guide bubble.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun tearDown() {
        FlashFg.getInstance().update(mapOf(WPFGHelper.KEY_WORKFLOW_OPTIMIZE to false))
        BubbleGuideManager.getInstance().reset()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }

    @Test
    fun aUserSwitchLetsTheGuidesShowAgainButAFastSignInKeepsThem() {
        // The favorites' sort bubble shows only under the workflow gate.
        FlashFg.getInstance().update(mapOf(WPFGHelper.KEY_WORKFLOW_OPTIMIZE to true))
        controller.get().open(Screens.find("FavoriteAppBubble")!!)
        // Lets the screen run its queued work so the bubble shows and is marked shown.
        ShadowLooper.idleMainLooper()
        val task = LoadOnBoardingTask()
        assertEquals(listOf("switch_user"), task.dependencies().map { it.name })

        // A fast sign-in succeeds and leaves the guide marked shown.
        val fast = task.execute(ExecuteContext("u1", Scene.FAST_ONLINE)).blockingFirst()
        assertTrue(fast.success)
        assertTrue(BubbleGuideManager.getInstance().hasShown(guideId))

        // A user switch reports the task's key and clears the guide's shown state.
        val switched = task.execute(ExecuteContext("u2", Scene.SWITCH_ONLINE)).blockingFirst()
        assertEquals(LoadOnBoardingTask.key, switched.key)
        assertFalse(BubbleGuideManager.getInstance().hasShown(guideId))
    }
}
