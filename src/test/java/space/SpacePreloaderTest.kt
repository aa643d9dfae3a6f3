/*
 * Checks that a preloaded main tab view, built against the application context, is the view the
 * launcher shows when opened on the Documents screen, after which the preloader holds no view. It
 * also checks that takeMainTabView hands out a preloaded view once and that clearView drops a
 * preloaded view.
 */
package space

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacePreloaderTest {

    // Job: the documents' main tab, built at the start, opens from the launcher as it was built.
    @Test
    fun preloadedMainTabOpensFromTheLauncher() {
        val intent = Intent(LarkApplication.instance, LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "Documents")
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // The tab is the first child of screen_container, and the tab's own first child is its
        // title text.
        val tab = activity.findViewById<FrameLayout>(R.id.screen_container).getChildAt(0) as ViewGroup
        // The tab's context is the application, not the activity, which shows the view was built
        // ahead of the activity rather than inflated by it.
        assertSame(LarkApplication.instance, tab.context)
        assertEquals("Documents", (tab.getChildAt(0) as TextView).text.toString())
        // The launcher has already taken the view, so the preloader's slot is empty.
        assertNull(SpacePreloader.getInstance().takeMainTabView())
    }

    @Test
    fun mainTabIsHandedOutOnceAndClearDropsIt() {
        // This is the shared instance, so the test preloads before each take instead of relying on
        // what another test left behind.
        val preloader = SpacePreloader.getInstance()
        preloader.preload(LarkApplication.instance)
        assertNotNull(preloader.takeMainTabView())
        // Taking the view empties the slot, so a second take returns null until the next preload.
        assertNull(preloader.takeMainTabView())

        preloader.preload(LarkApplication.instance)
        preloader.clearView()
        // clearView throws away the view preloaded just before, so nothing is left to take.
        assertNull(preloader.takeMainTabView())
    }
}
