/*
 * Checks that ThrottledClickListener passes a click on only when more than half a second has gone
 * by since the last click it passed on.
 */
package view.throttle

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThrottledClickListenerTest {
    @Test
    fun clicksWithinHalfASecondOfTheLastOneAreDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                clicks++
            }
        })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Counting from this click, the others come 300, 500 and 501 ms later. The ones at 300 and
        // 500 fall within 500 ms of the accepted click and are dropped. The one at 501 passes,
        // which shows that a dropped click does not restart the window.
        view.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(1, clicks)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }
}
