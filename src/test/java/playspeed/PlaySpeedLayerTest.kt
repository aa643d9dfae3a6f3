/*
 * Drives a speed-picker layer inside a Robolectric app context, using a fake host that keeps
 * speed, player status and layer mode in plain fields. Each test can change those fields and then
 * dispatch an event to the layer. The layer is built and onInit is called once per test instance,
 * so its view is attached to the container before any assertion runs. row finds a picker entry by
 * its label.
 */
package playspeed

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import com.ss.android.lark.inno.common.player.constants.PlayerStatus
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode
import com.ss.android.lark.mm.R
import event.ForePlayEvent
import event.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.PlayerHost
import playerdata.PlayerSettings

/** The full-screen speed picker: shown once the layer starts, picks the host's speed, hides on the player's end. */
@RunWith(RobolectricTestRunner::class)
class PlaySpeedLayerTest {
    /**
     * Fake host whose fields start at speed 1, PLAYING and FULL; assigning a field before
     * dispatching an event is how a test changes what the layer sees through the getters.
     */
    private class Host : PlayerHost {
        var currentSpeed = 1f
        var status = PlayerStatus.PLAYING
        var mode = PlayerLayerMode.FULL
        private val settings = PlayerSettings()
        override fun getPlayerData() = settings
        override fun getSpeed() = currentSpeed
        override fun setSpeed(speed: Float) { currentSpeed = speed }
        override fun getPlayerStatus() = status
        override fun getLayerMode() = mode
    }

    private val context = RuntimeEnvironment.getApplication()
    private val host = Host()
    private val container = FrameLayout(context)
    private val layer = PlaySpeedLayer(context, container, host).also { it.onInit() }

    /**
     * Looks up the picker's children on every call, so it sees the selection as it is now; first
     * throws NoSuchElementException when no child has the label, and the cast fails if any child
     * is not a TextView.
     */
    private fun row(label: String): TextView {
        val picker = layer.getLayer().findViewById<View>(R.id.player_speed_picker) as android.view.ViewGroup
        return (0 until picker.childCount).map { picker.getChildAt(it) as TextView }.first { it.text == label }
    }

    @Test
    fun pickingASpeedSetsTheHostsSpeedAndMarksIt() {
        val view = layer.getLayer()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(container, view.parent)
        assertTrue(row("1.0x").isSelected)

        row("1.5x").performClick()

        assertEquals(1.5f, host.currentSpeed)
        assertTrue(row("1.5x").isSelected)
        // Tapping the overlay outside the picker closes it.
        view.performClick()
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theViewHidesWhenThePlayerCompletesAndGoesOutsideFullMode() {
        val view = layer.getLayer()
        // A status change while PLAYING leaves the view shown; it is hidden only after the status
        // becomes COMPLETE.
        layer.dispatchEvent(ForePlayEvent.STATUS_CHANGED, null)
        assertEquals(View.VISIBLE, view.visibility)
        host.status = PlayerStatus.COMPLETE
        layer.dispatchEvent(ForePlayEvent.STATUS_CHANGED, null)
        assertEquals(View.GONE, view.visibility)

        // Leaving FULL mode goes further than hiding: getLayer returns null and the container ends
        // with no child views.
        host.mode = PlayerLayerMode.NORMAL
        layer.dispatchEvent(PlayerEvent.MODE_CHANGED, null)
        assertNull(layer.getLayer())
        assertEquals(0, container.childCount)
    }
}
