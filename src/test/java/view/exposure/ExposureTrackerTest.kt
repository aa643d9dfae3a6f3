/*
 * Checks ExposureTracker, which watches registered views with a set of visibility ratios and list
 * positions. When refresh is called for a view's window and position, it calls back with the ratio
 * the view reached. A 100 by 100 view laid out inside a 400 by 400 box is wholly visible, and
 * removing an ancestor drops the views under it from tracking.
 */
package view.exposure

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class ExposureTrackerTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val box = FrameLayout(activity)
    private val reported = mutableListOf<Float>()

    @After
    fun closeTheLauncher() {
        // The box is removed after each test so tracked views do not stay registered with the
        // tracker across tests.
        ExposureTracker.removeView(box)
        controller.pause().stop().destroy()
    }

    /**
     * Each tracked view asks for callbacks at half and at full visibility, is tied to one list
     * position, and is keyed "card".
     */
    private fun track(view: View, position: Int) = ExposureTracker.track(ExposureItem(object : ExposureParams {
        override val viewRef = WeakReference(view)
        override val ratios = floatArrayOf(0.5f, 1f)
        override val callback: (Float) -> Unit = { reported.add(it) }
        override val isRepeatable = true
        override val isEnabled = true
        override val positions = listOf(position)
        override val key: () -> String = { "card" }
    }))

    private fun showInBox(): View {
        val view = View(activity)
        box.addView(view, FrameLayout.LayoutParams(100, 100))
        activity.setContentView(box)
        box.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        box.layout(0, 0, 400, 400)
        return view
    }

    @Test
    fun aWhollyShownViewReportsItsHighestRatioOnce() {
        val view = showInBox()
        track(view, 3)
        // The window is identified by the activity's identity hash, which is the value refresh
        // expects.
        val window = System.identityHashCode(activity)
        // Position 2 is not the one the view was tracked at, so nothing is reported. At position 3
        // the wholly shown view reports only 1, the highest ratio it reached, and the second
        // refresh adds nothing.
        ExposureTracker.refresh(window, 2)
        assertEquals(emptyList<Float>(), reported)
        ExposureTracker.refresh(window, 3)
        ExposureTracker.refresh(window, 3)
        assertEquals(listOf(1f), reported)
        assertTrue(ExposureTracker.isTracked(view, "card"))
        assertFalse(ExposureTracker.isTracked(view, "other"))
    }

    @Test
    fun removingAnAncestorStopsTrackingItsViews() {
        val view = showInBox()
        track(view, 0)
        ExposureTracker.removeView(box)
        assertFalse(ExposureTracker.isTracked(view, null))
        ExposureTracker.refresh(System.identityHashCode(activity), 0)
        assertEquals(emptyList<Float>(), reported)
    }
}
