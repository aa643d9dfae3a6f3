/*
 * A grid cell model that pairs a position and type with the view, the render target and the stream
 * service it uses. subscribe looks up the participant's RTC join id and hands it to that service.
 */
package com.ss.android.vc.meeting.module.multi.presenter

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamService
import com.ss.vc.core.common.setting.entity.ResolutionConfig

/**
 * One cell of the meeting's grid: what it shows ([type], the [participant] for a participant's
 * cell), where ([position], -1 before it is placed), and its stream, subscribed through the
 * meeting's [streamService] at the resolution [getResolutionConfig] picks.
 */
open class MeetingGridModel(
    val gridView: Any?,
    val streamService: MeetingStreamService?,
    val renderView: Any?,
    var position: Int,
    val type: GridModelType,
    var participant: Participant?
) {
    enum class GridModelType {
        PARTICIPANT_GRID,
        SHARE_SCREEN_GRID,
        EMPTY_GRID
    }

    /** The resolution the cell subscribes its stream at; null leaves it to the RTC engine. */
    open fun getResolutionConfig(): ResolutionConfig? = null

    /** The participant's stream id, or null for a cell without a participant or before they joined RTC. */
    fun getStreamId(): String? = participant?.rtcJoinId

    /** Subscribes the cell's stream; false when it has none or the meeting has no stream service. */
    fun subscribe(): Boolean {
        // The id is checked first, so a cell without one reports false even when a service exists.
        val streamId = getStreamId() ?: return false
        val service = streamService ?: return false
        service.subscribe(streamId)
        // true means the request was passed to the service, not that a stream has arrived.
        return true
    }
}
