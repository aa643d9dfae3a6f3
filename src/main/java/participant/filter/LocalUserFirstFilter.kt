/*
 * In window mode, replaces the whole list with the single participant matching the CyteVan
 * control's focusUser. That participant is found through the meeting context, not by searching the
 * incoming list. Outside window mode, on an empty list, or when no participant matches, the list
 * is returned untouched.
 */
package participant.filter

import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import com.ss.android.vc.meeting.utils.ParticipantUtil

/**
 * @Description
 * 提示：
 * 参会者处理规则：焦点用户置顶
 *
 * 作用：
 * 在窗口模式下，若能找到焦点用户对应的参会者，则清空原有列表后只保留该参会者；参会者为空或找不到时不做处理
 */
object LocalUserFirstFilter : ParticipantFilter {

    override fun filter(
        meetingInfo: MeetingInfo,
        participants: MutableList<Participant>
    ): MutableList<Participant> {
        //  无参会者
        if (participants.isEmpty()) {
            return participants
        }
        // 非窗口模式
        if (!MeetingUtil.isWindow(meetingInfo)) {
            return participants
        }
        // 找到焦点用户对应的参会者
        val localLongId = meetingInfo.meetingContext.getMeetingModules().getCyteVanControl().focusUser;
        val localUser = ParticipantUtil.findParticipant(meetingInfo.meetingContext, localLongId)
        localUser?.let {
            // 找到后进行置顶加工
            participants.clear()
            // The kept participant can be one that was not in the incoming list, since the lookup
            // does not search it.
            participants.add(0, localUser)
        }
        return participants
    }
}
