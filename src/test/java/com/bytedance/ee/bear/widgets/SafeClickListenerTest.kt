/*
 * Sets a SafeClickListener subclass on a plain view and counts onSafeClick calls while
 * Robolectric's clock is moved by hand.
 */
package com.bytedance.ee.bear.widgets

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafeClickListenerTest {

    @Test
    fun aSecondTapWithinHalfASecondIsIgnored() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                clicks++
            }
        })
        // The clock stands still between these taps, so the second one falls inside the half
        // second. After 600 ms the third tap counts.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }
}
