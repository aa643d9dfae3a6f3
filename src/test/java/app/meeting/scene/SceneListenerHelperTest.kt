/*
 * Checks that SceneListenerHelper forwards back-press listeners to an activity that is a
 * DialogHost and leaves other activities alone. HostActivity records registrations in a list, so
 * the test can see adds and removes arrive.
 */
package app.meeting.scene

import android.app.Activity
import com.ss.android.vc.meeting.module.base.DialogHost
import fullscreen.BackPressable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneListenerHelperTest {

    class HostActivity : Activity(), DialogHost {
        val listeners = mutableListOf<BackPressable>()
        override fun registerSceneListener(listener: BackPressable) { listeners += listener }
        override fun unregisterSceneListener(listener: BackPressable) { listeners -= listener }
    }

    @Test
    fun listenersReachADialogHostAndAreIgnoredElsewhere() {
        val listener = object : BackPressable { override fun onBackPressed() = true }
        // The activity is only constructed, not taken through onCreate, because only its type and
        // its listener methods are used here.
        val host = Robolectric.buildActivity(HostActivity::class.java).get()
        SceneListenerHelper.addSceneListener(host, listener)
        assertEquals(listOf(listener), host.listeners)
        SceneListenerHelper.removeSceneListener(host, listener)
        assertEquals(emptyList<BackPressable>(), host.listeners)

        // A plain activity is expected to accept both calls without error, and there is no
        // listener storage to check.
        val plain = Robolectric.buildActivity(Activity::class.java).get()
        SceneListenerHelper.addSceneListener(plain, listener)
        SceneListenerHelper.removeSceneListener(plain, listener)
    }
}
