package participant.filter

import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.Participant

/**
 * @Description
 * 提示：
 * 参会者（Participant）后处理能力
 *
 * 作用：
 * 定义参会者后处理过滤器的标准接口，每条规则独立实现
 *
 * 使用说明：
 * 1. 入参：meetingInfo 会议上下文；participants 可变参会者列表。
 * 2. 返回值为处理后的参会者列表（即入参 participants 本身）。
 */
interface ParticipantFilter {
    /**
     * Implementations change the list in place and return that same instance, so a caller can
     * ignore the return value.
     */
    fun filter(
        meetingInfo: MeetingInfo,
        participants: MutableList<Participant>
    ): MutableList<Participant>
}
