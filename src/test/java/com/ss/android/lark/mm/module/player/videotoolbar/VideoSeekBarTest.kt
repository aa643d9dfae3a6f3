/*
 * Feeds progress and touch events straight to MmSimpleVideoToolbar's styler instead of real
 * gestures. Snapping is read from secondaryProgress against the highlight ranges, vibration from
 * Robolectric's shadow vibrator, and growth from the bar's layout height.
 */
package com.ss.android.lark.mm.module.player.videotoolbar

import android.content.Context
import android.os.Vibrator
import com.ss.android.lark.mm.module.player.videotoolbar.MmSimpleVideoToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The minutes' video seek bar: snapping to highlighted ranges, one vibration a range, a taller bar while dragged. */
@RunWith(RobolectricTestRunner::class)
class VideoSeekBarTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    @Test
    fun draggingIntoARangeSnapsToItsEndAndVibratesOnceARange() {
        val toolbar = MmSimpleVideoToolbar(context)
        val bar = toolbar.seekBar
        toolbar.setHighlightRanges(listOf(10..20, 30..50))
        // Reports a vibrator as present so the toolbar's vibration can be observed.
        shadowOf(vibrator).setHasVibrator(true)

        // A change not made by the user (fromUser false) neither snaps nor vibrates.
        toolbar.styler.onProgressChanged(bar, 35, false)
        assertEquals(0, bar.secondaryProgress)
        assertFalse(shadowOf(vibrator).isVibrating)

        // 35 lies in 30..50, so a user drag snaps secondaryProgress to that range's end, 50.
        toolbar.styler.onProgressChanged(bar, 35, true)
        assertEquals(50, bar.secondaryProgress)
        assertTrue(shadowOf(vibrator).isVibrating)
        vibrator.cancel()
        // 40 is in the same range, so no second vibration follows the cancel.
        toolbar.styler.onProgressChanged(bar, 40, true)
        assertFalse(shadowOf(vibrator).isVibrating)

        // 15 enters 10..20, a new range, so it snaps to 20 and vibrates again.
        toolbar.styler.onProgressChanged(bar, 15, true)
        assertEquals(20, bar.secondaryProgress)
        assertTrue(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun theBarGrowsWhileDraggedAndShrinksWhenLetGo() {
        val toolbar = MmSimpleVideoToolbar(context, isCompactMode = true)
        val bar = toolbar.seekBar
        // Expected heights add this vertical padding to the toolbar's bar-height constants.
        val padding = bar.paddingTop + bar.paddingBottom
        assertEquals(padding + MmSimpleVideoToolbar.normalBarHeight, bar.layoutParams.height)
        toolbar.styler.onStartTrackingTouch(bar)
        assertEquals(padding + MmSimpleVideoToolbar.draggingBarHeight, bar.layoutParams.height)
        toolbar.styler.onStopTrackingTouch(bar)
        assertEquals(padding + MmSimpleVideoToolbar.normalBarHeight, bar.layoutParams.height)
    }
}
