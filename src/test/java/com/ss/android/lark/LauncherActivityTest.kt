/*
 * Checks that Robolectric creates the manifest's application class, which the test expects to be
 * the class's static instance. It also checks that the launcher's list has one row per entry in
 * Screens.all.
 */
package com.ss.android.lark

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun launcherStartsThroughTheManifestApplicationAndListsTheScreens() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, LarkApplication.instance)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.screen_list)
        assertEquals(Screens.all.size, list.adapter.count)
    }
}
