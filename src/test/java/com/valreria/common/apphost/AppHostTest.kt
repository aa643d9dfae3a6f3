/*
 * Checks that the app host's activity stack follows the launcher activity through its lifecycle.
 * Once set up, the activity is current; once paused, stopped and destroyed, no activity is
 * current.
 */
package com.valreria.common.apphost

import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppHostTest {

    @Test
    fun theCurrentActivityIsTheLatestOneAliveAndNoneOnceItIsDestroyed() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertSame(controller.get(), AppHost.activityStackManager.currentActivity)
        // The controller drives the states in the order the system would, ending in destroy.
        controller.pause().stop().destroy()
        assertNull(AppHost.activityStackManager.currentActivity)
    }
}
