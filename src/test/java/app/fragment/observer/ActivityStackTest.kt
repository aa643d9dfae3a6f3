/*
 * Walks two activities through their lifecycle to check that ActivityStack reports the most
 * recently set up one as top. The app counts as foreground until every activity has been
 * destroyed.
 */
package app.fragment.observer

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {

    @Test
    fun theStartTracksTheTopActivityAndTheForeground() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), ActivityStack.getTopActivity())
        assertTrue(ActivityStack.isAppForeground())
        // Destroying the newer activity hands the top back to the first one.
        second.pause().stop().destroy()
        assertSame(first.get(), ActivityStack.getTopActivity())
        first.pause().stop().destroy()
        assertFalse(ActivityStack.isAppForeground())
    }
}
