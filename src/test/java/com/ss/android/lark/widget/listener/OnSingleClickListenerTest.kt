/*
 * Checks that OnSingleClickListener drops taps that come closer than its interval. Robolectric's
 * shadow clock moves time forward without sleeping.
 */
package com.ss.android.lark.widget.listener

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnSingleClickListenerTest {

    @Test
    fun tapsCloserThanTheIntervalCountOnce() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : OnSingleClickListener(500L) {
            override fun onSingleClick(v: View) {
                clicks++
            }
        })
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        view.performClick()
        assertEquals(1, clicks)
        // At 300 ms the second tap is inside 500 ms of the first and is ignored. At 600 ms the
        // third tap is more than 500 ms after the first counted tap, so it counts. The interval is
        // therefore measured from the last counted tap, not from the ignored one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        view.performClick()
        assertEquals(2, clicks)
    }
}
