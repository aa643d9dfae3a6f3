/*
 * Removes the first participant for which ParticipantUtil.isSelf is true, unless a hide-me model
 * exists with hide-me switched off. A null model is treated like hide-me on, and an empty list is
 * returned untouched.
 */
package participant.filter

import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.utils.ParticipantUtil

/**
 * @Description
 * 提示：
 * 参会者后处理规则 -- 隐藏自己
 *
 * 作用：
 * 以「隐藏自己」为规则，移除列表中第一个本地用户对象；参会者为空或未开启隐藏自己时，返回原始集合不做处理
 *
 * 处理条件：
 * 1.hideMeModel == null || hideMeModel.isHideMe() == true
 */
object HideMeFilter: ParticipantFilter {
    override fun filter(
        meetingInfo: MeetingInfo,
        participants: MutableList<Participant>
    ): MutableList<Participant> {
        // 空列表
        if (participants.isEmpty()) {
            return participants
        }

        // 未开启隐藏自己开关
        val hideMeModel = meetingInfo.meetingContext.getInMeetingModules().getHideMeModel()
        if (hideMeModel != null && !hideMeModel.isHideMe()) {
            return participants
        }

        // 移除第一个本地用户
        for (participant in participants) {
            if (ParticipantUtil.isSelf(participant)) {
                participants.remove(participant)
                // Stopping right after the removal keeps the for-each from calling next on a
                // modified list, which for an ArrayList throws ConcurrentModificationException.
                break
            }
        }
        return participants
    }
}
