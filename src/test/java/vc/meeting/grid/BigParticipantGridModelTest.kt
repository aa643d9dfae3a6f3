/*
 * Checks which ResolutionConfig BigParticipantGridModel picks for its participant's stream, and
 * that subscribing goes through the meeting's MeetingStreamService. Configs are stored
 * process-wide in ResolutionUtil under "meeting" or "call", and the meeting's type picks the key.
 * The DeviceUtils2 audio-processing flag picks between a SubscribeConfig's two members. Because
 * these stores and the session manager are global, tearDown restores the flag, clears both keys
 * and finishes the meeting each test created.
 */
package vc.meeting.grid

import app.device4.DeviceUtils2
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamService
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.vc.core.common.setting.entity.ResolutionConfig
import com.ss.vc.core.common.setting.entity.SubscribeConfig
import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver
import com.ss.vc.core.inmeeting.utils.ResolutionUtil
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The big participant's tile of the meeting grid: the resolution it subscribes its participant's stream at. */
@RunWith(RobolectricTestRunner::class)
class BigParticipantGridModelTest {
    /**
     * Two distinct config instances, so assertSame shows which member of the pair the tile
     * returned.
     */
    private val gridFull = ResolutionConfig(720, 30)
    private val newGridFull = ResolutionConfig(540, 15)
    /**
     * Kept so tearDown can finish the meeting even when an assertion fails first.
     */
    private var session: MeetingSessionImpl? = null

    private fun meeting(type: VideoChat.Type) =
        (MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "grid1"
            this.type = type
        }) as MeetingSessionImpl).also { session = it }

    @After
    fun tearDown() {
        DeviceUtils2.setAudioProcessingEnabled(true)
        ResolutionUtil.putSubscribeConfig("meeting", null)
        ResolutionUtil.putSubscribeConfig("call", null)
        session?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
    }

    // Job: the big tile subscribes its participant's stream through the meeting's stream service, at the grid-full size.
    @Test
    fun theBigTileSubscribesItsParticipantAtTheGridFullSize() {
        val meeting = meeting(VideoChat.Type.MEET)
        val streams = MeetingStreamService()
        val events = mutableListOf<Boolean>()
        streams.addSubscribeObserver(object : SubscribeEventObserver {
            override fun onEvent(changed: Boolean, event: SubscribeEventObserver.Event) {
                // Only SUBSCRIBE events are recorded, each by its changed flag.
                if (event == SubscribeEventObserver.Event.SUBSCRIBE) events.add(changed)
            }
        })
        // The tile must read its stream service from the meeting, as the assertSame below shows.
        meeting.putService(MeetingStreamService::class.java, streams)
        ResolutionUtil.putSubscribeConfig("meeting", SubscribeConfig(gridFull, newGridFull))

        val tile = BigParticipantGridModel(meeting, Participant().apply { rtcJoinId = "rtc-7" })

        assertSame(streams, tile.streamService)
        assertEquals(MeetingGridModel.GridModelType.PARTICIPANT_GRID, tile.type)
        // A freshly built tile reports position -1.
        assertEquals(-1, tile.position)
        // With audio processing left enabled, the first member of the meeting's config is used.
        assertSame(gridFull, tile.getResolutionConfig())
        assertTrue(tile.subscribe())
        // One subscribe call produces exactly one SUBSCRIBE event, with changed true.
        assertEquals(listOf(true), events)
    }

    @Test
    fun withTheReceiverPipelineOffTheTileTakesTheNewGridSize() {
        val meeting = meeting(VideoChat.Type.MEET)
        ResolutionUtil.putSubscribeConfig("meeting", SubscribeConfig(gridFull, newGridFull))
        // Turning audio processing off switches the tile to the second member of the same config.
        DeviceUtils2.setAudioProcessingEnabled(false)

        assertSame(newGridFull, BigParticipantGridModel(meeting, Participant()).getResolutionConfig())
    }

    @Test
    fun aCallReadsTheCallsConfigAndNoConfigLeavesTheSizeToTheEngine() {
        val call = meeting(VideoChat.Type.CALL)
        ResolutionUtil.putSubscribeConfig("meeting", SubscribeConfig(gridFull, newGridFull))

        // A call reads only the "call" key, so the config stored under "meeting" is ignored and
        // the result is null.
        assertNull(BigParticipantGridModel(call, Participant()).getResolutionConfig())

        ResolutionUtil.putSubscribeConfig("call", SubscribeConfig(newGridFull, null))
        // Once "call" holds a config, its first member is returned even though the second is null.
        assertSame(newGridFull, BigParticipantGridModel(call, Participant()).getResolutionConfig())
    }
}
