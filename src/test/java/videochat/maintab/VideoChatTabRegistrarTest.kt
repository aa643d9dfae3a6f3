/*
 * Checks the video chat tab from two sides. Opened by name through the launcher's screen registry,
 * it must show the meetings list fragment with its module started and its empty text. Its
 * registrar must report itself enabled, give a tab name resource and give a badge handler that
 * starts at zero.
 */
package videochat.maintab

import android.os.Looper
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabRedDotHost
import com.ss.android.lark.miravia.VideoChatModuleProvider
import com.ss.android.vc.meeting.module.tab3.list.mvp.NewVideoChatMainTabFragment3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoChatTabRegistrarTest {
    @Test
    fun theMeetingsTabOpensFromTheLauncherWithItsModuleStarted() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        activity.open(Screens.find("Meetings tab")!!)
        // Opening the screen posts the fragment transaction to the main looper, so the looper must
        // be idled before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.screen_container)
        assertTrue(tab is NewVideoChatMainTabFragment3)
        assertTrue(VideoChatModuleProvider.isInitialized)
        assertEquals(activity.getString(R.string.vc_tab_no_meetings), tab!!.requireView().findViewById<TextView>(R.id.vc_tab_empty).text)
        controller.pause().stop().destroy()
    }

    @Test
    fun theTabIsEnabledUnderItsIdAndItsBadgeStartsEmpty() {
        val registrar = VideoChatTabRegistrar()
        assertTrue(registrar.isEnable())
        val config = registrar.getIconStyle()
        assertEquals(R.string.Lark_Legacy_VideoMeetingsSideBarNew, config.tabNameRes)
        val counts = mutableListOf<Int>()
        // The host records every red dot count it is given. The badge must report exactly one
        // count, zero, as soon as it is attached.
        val badge = config.badgeHandlerCreator!!.create(TabAppInfo("videochat"))
        badge.attachBadge(RuntimeEnvironment.getApplication(), object : TabRedDotHost {
            override fun setRedDotText() {}
            override fun setRedDotType(count: Int) {
                counts += count
            }
        })
        assertEquals(listOf(0), counts)
    }
}
