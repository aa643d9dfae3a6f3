/*
 * Drives the catalog drawer through a guarded panel controller wrapped around the info-arch
 * manager. It records toolbar visibility from the scene controller, header visibility from the
 * manager's callback, and every (animating, visible) pair from the panel's listener. slide()
 * advances the main looper by 500 ms so that a started slide animation runs to its end.
 */
package renvilix.infoarch.panel

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ee.bear.renvilix.core.infoarch.RenvilixInfoArchManagerNew
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.BlockCatalogContainer
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InfoArchPanelTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val toolbar = ArrayList<Boolean>()
    private val header = ArrayList<Boolean>()
    /**
     * The toolbar callback and the header lambda only record what they receive, so the assertions
     * see the manager's calls in order.
     */
    private val manager = RenvilixInfoArchManagerNew(
        activity, FrameLayout(activity),
        ViewHolder(BlockCatalogContainer(activity), View(activity), View(activity), View(activity), View(activity), View(activity)),
        object : SceneController {
            override fun updateToolbarVisibility(visible: Boolean) {
                toolbar.add(visible)
            }
        },
        { header.add(it) },
        {},
    )
    private val events = ArrayList<Pair<Boolean, Boolean>>()
    /**
     * The listener is added before any toggle, so it sees the start and the end of every slide.
     */
    private val panel = GuardedPanelController(manager, InfoArchPanelController(manager)).apply {
        addListener { animating, visible -> events.add(animating to visible) }
    }

    private fun slide() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    @Test
    fun theCatalogSlidesInAndOutAndTellsItsListenersAtEachEnd() {
        // The drawer moves only when viewDependent is set; the other test leaves it unset.
        manager.drawerState.viewDependent = true
        panel.toggle()
        assertTrue("open as soon as it starts sliding in", manager.drawerState.drawerOpen)
        slide()
        // Opening reports (animating, not visible) at the start and (not animating, visible) at
        // the end. It hides the toolbar once.
        assertEquals(listOf(true to false, false to true), events)
        assertEquals(listOf(false), toolbar)
        assertEquals(View.VISIBLE, manager.viewHolder.blockCatalogContainer.header.visibility)

        // Closing keeps drawerOpen true until the slide ends, then reports (true, true) and
        // (false, false). The header callback saw true on opening and false on closing.
        panel.toggle()
        assertTrue("still open while sliding out", manager.drawerState.drawerOpen)
        slide()
        assertFalse(manager.drawerState.drawerOpen)
        assertEquals(listOf(true to false, false to true, true to true, false to false), events)
        assertEquals(listOf(true, false), header)
    }

    @Test
    fun withoutThePagesViewsTheCatalogStaysWhereItIs() {
        // Even after setExpanded(true), without viewDependent a toggle neither opens the drawer
        // nor tells the listener.
        panel.setExpanded(true)
        panel.toggle()
        slide()
        assertFalse(manager.drawerState.drawerOpen)
        assertTrue(events.isEmpty())
    }
}
