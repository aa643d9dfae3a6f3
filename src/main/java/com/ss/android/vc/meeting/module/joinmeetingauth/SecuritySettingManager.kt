package com.ss.android.vc.meeting.module.joinmeetingauth

import com.ss.android.vc.entity.MeetingSecuritySetting
import com.ss.android.vc.entity.VideoChat
import meeting.MeetingSessionManager

/** Sets who may join a meeting: its security level and its lobby, kept in the meeting's settings. */
object SecuritySettingManager {
    /**
     * Applies [setting] and [enableLobby] to the meeting of [meetingId] that this device is in (none:
     * nothing changes). The meeting stays locked only at the host-only level.
     */
    @JvmStatic
    fun applySettings(meetingId: String?, sessionType: VideoChat.Type?, enableLobby: Boolean, setting: MeetingSecuritySetting) {
        val session = MeetingSessionManager.getInstance().getCurrentMeeting() ?: return
        if (meetingId == null || session.meetingId != meetingId) return
        val settings = session.videoChat?.videoChatSettings ?: return
        settings.securitySetting = setting
        settings.isEnableLobby = enableLobby
        settings.isLocked = setting.securityLevel == MeetingSecuritySetting.SecurityLevel.ONLY_HOST
    }
}
