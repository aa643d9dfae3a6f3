/*
 * Exercises VCWindowModeManager, a global holder of the current window size and mode.
 * computeWindowSize reads the activity's window, and applyWindowSize sets width, height and
 * orientation directly. Listeners hear each mode change followed by the new size. The listener
 * here stores the mode from onWindowModeChanged and pairs it with the size in onSizeChanged, so a
 * size call that came before any mode call would fail on lastMode!!. tearDown removes the listener
 * and restores a 400 by 800 window, because the manager's state outlives each test.
 */
package windowmode

import android.app.Activity
import android.content.Context
import app.floatmenu.listener.WindowModeListener
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.usercomponent.PadSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode as BreakpointVCWindowMode

@RunWith(RobolectricTestRunner::class)
class VCWindowModeManagerTest {
    /**
     * Each entry is the last reported mode paired with the width and height that followed it.
     */
    private val seen = mutableListOf<Pair<BreakpointVCWindowMode, Pair<Int, Int>>>()
    private var lastMode: BreakpointVCWindowMode? = null
    private val listener = object : WindowModeListener {
        override fun onWindowModeChanged(windowMode: BreakpointVCWindowMode) {
            lastMode = windowMode
        }

        override fun onSizeChanged(width: Int, height: Int) {
            seen += lastMode!! to (width to height)
        }
    }
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        VCWindowModeManager.removeListener(listener)
        VCWindowModeManager.applyWindowSize(activity, 400f, 800f)
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    fun computeWindowSizeReadsTheWindowInDpAndTellsListeners() {
        // Under the w700dp-h1000dp qualifier the window reads as 700 by 1000 dp, which is pad
        // portrait.
        VCWindowModeManager.computeWindowSize(activity)
        assertEquals(VCWindowMode.PadP, VCWindowModeManager.windowMode)
        assertEquals(700f, VCWindowModeManager.windowWidth)

        VCWindowModeManager.addListener(listener)
        // Adding the listener reports the current mode and size to it at once, so seen holds
        // exactly one entry without any size change.
        assertEquals(BreakpointVCWindowMode.PAD_P to (700 to 1000), seen.single())
        assertTrue(VCWindowModeManager.isDragging)
    }

    @Test
    fun theWidthAndHeightBreakpointsPickTheMode() {
        VCWindowModeManager.addListener(listener)
        // Drops the immediate report made when the listener was added, so only the three changes
        // below are counted.
        seen.clear()
        VCWindowModeManager.applyWindowSize(activity, 500f, 800f)
        // 500 by 800 is mobile portrait.
        assertEquals(VCWindowMode.MobileP, VCWindowModeManager.windowMode)
        VCWindowModeManager.applyWindowSize(activity, 1000f, 1000f)
        assertEquals(VCWindowMode.PadL, VCWindowModeManager.windowMode)
        assertTrue(VCWindowModeManager.isPreviousWindowPad())
        // A short, wide window is mobile landscape whatever its width.
        VCWindowModeManager.applyWindowSize(activity, 900f, 400f)
        assertEquals(VCWindowMode.MobileL, VCWindowModeManager.windowMode)
        // isPreviousWindowPad still reports the pad landscape mode that came before MobileL, while
        // isMobile reflects the current mode.
        assertTrue(VCWindowModeManager.isPreviousWindowPad())
        assertTrue(VCWindowModeManager.isMobile())

        assertEquals(
            listOf(BreakpointVCWindowMode.MOBILE_P, BreakpointVCWindowMode.PAD_L, BreakpointVCWindowMode.MOBILE_L),
            seen.map { it.first }
        )
        // The last size reported is the last one applied, 900 by 400.
        assertEquals(900 to 400, seen.last().second)
    }

    @Test
    fun withSeparateWindowsSwitchedOffAPhoneFollowsOnlyItsOrientation() {
        // Writing 0 under KEY_NEW_WINDOW_FLAG turns multi-window support off. The finally block
        // clears the file so later tests see the default.
        AppContextProvider.getAppContext().getSharedPreferences("vc_pad_settings_", Context.MODE_PRIVATE)
            .edit().putInt(PadSettings.KEY_NEW_WINDOW_FLAG, 0).commit()
        try {
            assertFalse(VCWindowModeManager.isMultiWindowSupported())
            VCWindowModeManager.addListener(listener)
            seen.clear()
            // A 1000 by 1000 window, which is otherwise pad landscape, becomes MobileL here, and
            // MobileP without landscape. Only the orientation counts.
            VCWindowModeManager.applyWindowSize(activity, 1000f, 1000f, landscape = true)
            assertEquals(VCWindowMode.MobileL, VCWindowModeManager.windowMode)
            VCWindowModeManager.applyWindowSize(activity, 1000f, 1000f)
            assertEquals(VCWindowMode.MobileP, VCWindowModeManager.windowMode)
            // Neither change reached the listener, even though the mode went from MobileL to
            // MobileP.
            assertTrue(seen.isEmpty())
        } finally {
            AppContextProvider.getAppContext().getSharedPreferences("vc_pad_settings_", Context.MODE_PRIVATE)
                .edit().clear().commit()
        }
    }
}
