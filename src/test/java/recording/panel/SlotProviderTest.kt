/*
 * Tests SlotProvider as an EvraVio built from lambdas for the user scope, launch mode, fragment
 * manager, recording session and page id. Panel calls go to a FragmentShower registered in the
 * MmUserScope, which gets the fragment manager and launch mode. They return false while none is
 * registered. Toasts go through the given activity.
 */
package recording.panel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.minutes.ui.MmPanelConfig
import app.minutes.ui.MmToastConfig
import com.ss.android.lark.miriza.minutes.api.recording.common.data.MmRecordingUILaunchMode
import com.ss.android.lark.miriza.minutes.service.foundation.userscope.MmUserScope
import com.ss.android.lark.miriza.minutes.service.recording.common.core.MmRecordingSession
import office.launcher.FragmentShower
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SlotProviderTest {
    /**
     * setup brings the activity to resumed so that its fragment manager is usable, and tearDown
     * takes it back to destroyed.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val scope = MmUserScope()
    private val slot: EvraVio = SlotProvider(
        { scope }, { MmRecordingUILaunchMode.IN_MEETING }, { activity.supportFragmentManager },
        { MmRecordingSession("obj-1") }, { "page-1" },
    )

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun panelsGoToTheHostsShowerAndAreItsOnlyWhenOneIsRegistered() {
        assertFalse(slot.showPanel(MmPanelConfig("stop-confirm")))

        val shown = mutableListOf<String>()
        scope.registerProtocol(FragmentShower::class.java, object : FragmentShower {
            override fun showPanel(fragmentManager: FragmentManager, config: MmPanelConfig, launchMode: MmRecordingUILaunchMode) {
                shown += "${config.tag}/$launchMode"
            }

            override fun dismissPanel(fragmentManager: FragmentManager, tag: String) {
                // Dismissal removes every recorded entry with the matching tag, so a dismissed
                // panel leaves shown empty.
                shown -= shown.filter { it.startsWith("$tag/") }
            }
        })
        assertTrue(slot.showPanel(MmPanelConfig("stop-confirm")))
        assertEquals(listOf("stop-confirm/IN_MEETING"), shown)
        assertTrue(slot.dismissPanel("stop-confirm"))
        assertTrue(shown.isEmpty())
    }

    @Test
    fun aToastShowsUnlessItHasNoText() {
        assertTrue(slot.showToast(activity, MmToastConfig("Recording paused")))
        // Idling the main looper runs anything the toast call posted before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Recording paused", ShadowToast.getTextOfLatestToast())
        // Empty text shows nothing and returns false.
        assertFalse(slot.showToast(activity, MmToastConfig("")))
    }
}
