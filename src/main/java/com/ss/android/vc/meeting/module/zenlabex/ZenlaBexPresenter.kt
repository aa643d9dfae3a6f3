/*
 * Adapts ZenlaBexControl to the search's views. As data provider it reads the meeting's video
 * chat, the search flag, sponsorship and the lobby counts from the control. As ZenlaBexListener it
 * turns the views' admit, remove and cancel actions into control calls.
 */
package com.ss.android.vc.meeting.module.zenlabex

import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.android.vc.meeting.module.mvp.RootRouter
import zenlabex.ZenlaBexListener

/**
 * The participant search's presenter: the data provider its action views read (being a presenter,
 * its lobby clicks reach the meeting's event repo) and the listener their buttons call, which
 * changes the search's state in [ZenlaBexControl].
 */
class ZenlaBexPresenter(control: ZenlaBexControl) :
    MeetingPresenter<ZenlaBexControl, MeetingViewControl<*>, RootRouter>(control, null, null),
    ZenlaBexDataProvider, ZenlaBexListener {

    /**
     * Null when the control has no meeting service.
     */
    override fun getVideoChat(): VideoChat? = control.meetingService?.videoChat

    override fun isSearchEnabled(): Boolean = control.isSearchEnabled()

    override fun isSponsor(): Boolean = control.isSponsor()

    override fun getLobbyData(): ZenlaBexDataProvider.LobbyData {
        // The pair is (non-attendees, attendees), matching the order of LobbyData's constructor.
        val (participants, attendees) = control.lobbyCounts()
        return ZenlaBexDataProvider.LobbyData(participants, attendees)
    }

    override fun onAdmitFromLobby(participant: VCLobbyParticipant?) {
        // The control's true or false result is dropped, so admitting a user who is no longer in
        // the lobby does nothing.
        control.admit(participant)
    }

    override fun onRemoveFromLobby(participant: VCLobbyParticipant?) {
        control.remove(participant)
    }

    override fun onCancelCalling(info: SearchParticipantInfo?) {
        // Also clears the info's calling flag when the info was listed.
        control.cancelCalling(info)
    }
}
