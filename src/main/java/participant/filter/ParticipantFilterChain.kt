/*
 * Runs four filters in a fixed order over one shared mutable list: focus-user narrowing, host
 * narrowing, camera and speaking thinning, then hide-me. Each filter's return value is ignored
 * because each one mutates and returns the same list. If the list ends up empty, the local
 * participant may be put back for a tablet grid view while the local screen is shared.
 */
package participant.filter

import app.meeting.service.MeetingInfo
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.isLocalScreenShare
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

/**
 * @Description
 * 提示：
 * 参会者处理规则调用（业务入口）
 *
 * 作用：
 * 统一按顺序执行多条参会者处理规则
 */
object ParticipantFilterChain: ParticipantFilter {

    // 过滤规则容器
    private val filters = mutableListOf<ParticipantFilter>()

    /**
     * Order matters: HideMeFilter runs last, so it can still remove the local participant after an
     * earlier filter kept or restored it.
     */
    init {
        // 焦点用户置顶
        filters.add(LocalUserFirstFilter)
        // 发布对话人置顶
        filters.add(ActiveSpeakerFilter)
        // 移除没开摄像头的参会者
        filters.add(CameraOrderFilter)
        // 隐藏自己
        filters.add(HideMeFilter)

    }


    /**
     * 依次执行各处理规则；结果为空且满足条件时补充本地参会者
     */
    override fun filter(
        meetingInfo: MeetingInfo,
        participants: MutableList<Participant>
    ): MutableList<Participant> {
        // 依次执行过滤
        filters.forEach { f ->
            f.filter(meetingInfo, participants)
        }
        // 参会者为空时补充本地参会者
        if (participants.isEmpty()) {
            val meetingSession = meetingInfo.meetingContext
            // 网格视图 + 平板 + 开启隐藏自己 + 未开启隐藏非视频参会者 + 本地共享屏幕时，加入本地参会者
            if (meetingSession.getViewModeControl().getViewMode() == ViewModeControl.ViewMode.GRID && DeviceUtils2.isTablet()) {
                val hideMeModel = meetingInfo.meetingContext.getInMeetingModules().getHideMeModel()
                // Returns unless a hide-me model exists and hide-me is on; unlike HideMeFilter, a
                // null model here does not count as on.
                if (hideMeModel == null || !hideMeModel.isHideMe()) {
                    return participants
                }
                val hideNonVideoModel = meetingInfo.meetingContext.getInMeetingModules().getHideNonVideoModel()
                // Example: tablet, grid view, hide-me on, hide-non-video model null, local screen
                // shared, and a local participant present; the empty list becomes just the local
                // participant.
                if (hideNonVideoModel == null || !hideNonVideoModel.isSpeakingLabelShown()) {
                    if (isLocalScreenShare(meetingSession.getScreenShareInfo())) {
                        val localParticipant = meetingSession.getParticipantModule().getParticipantStore().getLocalParticipant()
                        if (localParticipant != null) {
                            participants.add(localParticipant)
                        }
                    }
                }
            }
        }
        return participants
    }


}
