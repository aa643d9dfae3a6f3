/*
 * Checks the follow connector between a local video player and a follow session. Local play and
 * time changes go out through the state sender as JSON, remote state JSON is applied to the player
 * through syncState, and detaching clears the player's listener. connector() calls setStateSender,
 * onAttach and attachPlayer, in that order, before any change is fired.
 */
package video

import app.follow.FollowModuleKey
import app.follow.FollowPresenter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoVCFollowConnectorTest {
    /**
     * Every state the connector sent to the session, parsed back into JSON.
     */
    private val sent = mutableListOf<JSONObject>()
    /**
     * The play state and start time of each syncState call the connector made on the player.
     */
    private val synced = mutableListOf<Pair<Int, Float>>()

    // The drive video's player, as the follow session sees it.
    private val player = object : VideoPlayer {
        // Keeps the listener the connector installs, so the test can fire player events by hand;
        // detach sets it back to null.
        var listener: VideoPlayer.VideoActionListener? = null
        var time = 0L
        var state = 1
        override fun getCurrentTime() = time
        override fun getPlayState() = state
        override fun setVideoActionListener(stateListener: VideoPlayer.VideoActionListener?) {
            listener = stateListener
        }
        override fun syncState(playstate: Int, currentStart: Float) {
            synced += playstate to currentStart
        }
    }

    private fun connector() = VideoVCFollowConnector(mapOf("video" to FollowModuleKey("video")), "record-1").apply {
        setStateSender(object : FollowPresenter.StateSender {
            override fun sendState(stateJson: String) {
                sent += JSONObject(stateJson)
            }
            override fun onUsersClick() {}
        })
        onAttach()
        attachPlayer(player)
    }

    // Job: the presenter's video changes reach the follow session (at most twice a second), and a
    // followed state is played on the local player.
    @Test
    fun localChangesAreSentThrottledAndRemoteStatesArePlayed() {
        val connector = connector()
        player.time = 1200
        player.listener!!.onPlayStateChanged(1)
        player.time = 1300
        player.listener!!.onCurrentTimeChanged(1300)
        // The time change came inside the throttle window, so only the first state has gone out.
        assertEquals(1, sent.size)
        // The first state carries the player's time of 1200 and the record id given to the
        // connector.
        assertEquals(1200.0, sent[0].getDouble("currentTime"), 0.0)
        assertEquals("record-1", sent[0].getString("recordId"))

        // Advancing the main looper by 500 ms releases the held change, now carrying 1300.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(2, sent.size)
        assertEquals(1300.0, sent[1].getDouble("currentTime"), 0.0)

        connector.receiveRemoteState("""{"status":2,"currentTime":42.5}""")
        // Text that is not a state is ignored, so only status 2 at 42.5, as a float, reaches the
        // player.
        connector.receiveRemoteState("not a state")
        assertEquals(listOf(2 to 42.5f), synced)

        connector.onDetach()
        assertEquals(null, player.listener)
    }
}
