/*
 * Narrows the participant list to the single participant matching the roll-call model's host user.
 * isApplicable gates this, and filter then mutates and returns the same list. The narrowing is
 * skipped when custom ordering is enabled, a CyteVan focus user exists, the device is a tablet, no
 * host user is set, or the host has joined while a roll call is in progress.
 */
package participant.filter

import app.meeting.service.MeetingInfo
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.utils.ParticipantUtil

/**
 * 参会者排序：发言人置顶
 */
object ActiveSpeakerFilter : ParticipantFilter {

    private fun isApplicable(meetingInfo: MeetingInfo): Boolean {
        // 开启自定义成员排序时不处理
        val isColMeeting: Boolean =
            meetingInfo.meetingContext?.getCustomParticipantOrder()?.hasCustomOrderingEnabled() == true
        if (isColMeeting) {
            return false
        }
        // 有焦点视频人时不处理
        if (meetingInfo.meetingContext?.getMeetingModules()?.getCyteVanControl()?.getFocusUser() != null) {
            return false
        }
        val hostUser: DravinixUser? =
            meetingInfo.meetingContext?.getInMeetingModules()?.getRollCallModel()?.getHostUser()
        // 发布对话人加入会议了
        val isHostJoined: Boolean = ParticipantUtil.isHostJoined(meetingInfo.meetingContext)
        // 正在点名对话
        val isOnrollCalling: Boolean =
            meetingInfo.meetingContext?.getInMeetingModules()?.getRollCallModel()?.isRollCallInProgress() ?: false
        val isChangeByScreenShare = DeviceUtils2.isTablet()
        // Example: on a phone with a host user set, host joined but no roll call in progress, all
        // three terms are false and the filter applies. If host joined and roll call in progress
        // are both true, it is blocked.
        return !(isChangeByScreenShare || (isHostJoined
                && isOnrollCalling) || hostUser == null)
    }

    override fun filter(
        meetingInfo: MeetingInfo,
        participants: MutableList<Participant>
    ): MutableList<Participant> {
        if (participants.isEmpty()) {
            return participants
        }
        if (!isApplicable(meetingInfo)) {
            return participants
        }
        // 当前发布对话人
        val hostUser: DravinixUser? =
            meetingInfo.meetingContext?.getInMeetingModules()?.getRollCallModel()?.getHostUser()
        // The match is looked up through the meeting context rather than in the incoming list, so
        // the kept participant may not have been in it; when no match is found the list is
        // returned unchanged.
        val participant: Participant? = ParticipantUtil.findParticipant(meetingInfo.meetingContext, hostUser)
        participant?.let {
            participants.clear()
            participants.add(0, it)
        }
        return participants
    }
}
