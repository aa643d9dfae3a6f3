/*
 * Tests two wheel pickers. A fling on the repeat wheel scrolls until it settles and then reports
 * the final index through its listener. A SmoothScrollTask, run by hand, moves the other wheel's
 * scroll offset step by step. The fling test pumps the main looper, sleeping between passes, for
 * up to 300 passes.
 */
package wheelview

import android.os.Looper
import com.bytedance.ee.bear.widgets.wheelview.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ss.android.lark.custom.repeat.widget.wheelview.WheelView as RepeatWheelView

@RunWith(RobolectricTestRunner::class)
class WheelTasksTest {

    /**
     * Ten items, with indices 0 to 9.
     */
    private val items = (0..9).map { "item $it" }

    @Test
    fun flingOnTheRepeatWheelSettlesOnTheLastItemAndReportsIt() {
        val wheel = RepeatWheelView(RuntimeEnvironment.getApplication()).apply { items = this@WheelTasksTest.items }
        val selected = mutableListOf<Int>()
        wheel.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                selected += index
            }
        }
        // A velocity of -3000 is expected to settle the wheel on the last item, 9.
        wheel.fling(-3000f)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (selected.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        // Exactly one report is expected, not one for each item the wheel passes.
        assertEquals(listOf(9), selected)
    }

    @Test
    fun smoothScrollStopsOneShortAndLoopWheelsWrap() {
        val wheel = WheelView(RuntimeEnvironment.getApplication()).apply { items = this@WheelTasksTest.items }
        wheel.totalScrollY = 40
        // Worked case: from offset 40, an offset of -8 aims at 32, but after 20 runs the scroll
        // stands at 33, one short.
        val task = SmoothScrollTask(wheel, -8)
        repeat(20) { task.run() }
        assertEquals(33, wheel.totalScrollY)
        // Offset 33 still maps to item 1.
        assertEquals(1, wheel.getCurrentItem())

        wheel.isLoop = true
        // In loop mode, one item height above the top wraps around to the last item, 9.
        wheel.totalScrollY = (-wheel.itemHeight).toInt()
        assertEquals(9, wheel.getCurrentItem())
    }
}
