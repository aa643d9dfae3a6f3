/*
 * Checks TTEnginePlayer's states. Setting a source gives state 1 with zero duration, a prepare
 * that the engine fails gives state -1, and play from -1 does nothing. State changes reach the
 * state listener as event -99031 with the new state under int_data. Engine errors reach the event
 * listener with a code under int_arg1.
 */
package video.engine.player

import android.os.Bundle
import com.ss.android.appcenter.common.view.video.data.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import player.callback.BundleEventHandler
import player.callback.BundleEventReceiver

@RunWith(RobolectricTestRunner::class)
class TTEnginePlayerTest {

    // Job: the workplace player takes a source and prepares it; with no engine here it ends in the
    // error state and tells the engine's error code.
    @Test
    fun aPreparedSourceEndsInTheErrorStateWithTheEnginesCode() {
        val states = mutableListOf<Int>()
        val events = mutableListOf<Pair<Int, Int>>()
        val player = TTEnginePlayer(RuntimeEnvironment.getApplication())
        player.setStateListener(object : BundleEventHandler {
            override fun onBundleReceived(eventCode: Int, bundle: Bundle?) {
                // Only the state-change event is kept; any other code on this listener is ignored.
                if (eventCode == -99031) states += bundle!!.getInt("int_data")
            }
        })
        player.setEventListener(object : BundleEventReceiver {
            override fun onBundleResult(eventCode: Int, bundle: Bundle?) {
                events += eventCode to bundle!!.getInt("int_arg1")
            }
        })
        player.setDataSource(DataSource(data = "https://example.invalid/v.mp4"))
        assertEquals(1, player.currentState)
        assertEquals(0, player.duration)

        player.prepare()
        ShadowLooper.idleMainLooper()
        assertEquals(-1, player.currentState)
        assertEquals(listOf(-88011 to -9999), events)
        assertEquals(false, player.isPlaying)
        // Playing from the error state is not tried.
        player.play()
        assertEquals(-1, player.currentState)
        // The first two states reported are 0 then 1, before the error state.
        assertEquals(listOf(0, 1), states.take(2))
    }
}
