/*
 * Thins the participant list to people with video or a recent speaking time, then keeps or
 * restores the focus participant or the roll-call host. filter runs early exits first: an empty
 * list, a hide-non-video model whose speaking label is off, WINDOW or FAST_ENTRY display, or
 * tablet SPEAKER view. It then takes either the focus participant (when hasCyteVan) or the host
 * participant from the list and branches. Voice mode keeps only the local participant plus recent
 * speakers; otherwise participants with an active camera stay, and the rest are dropped once their
 * last speaking time is older than ttlConfig.period. The caller's list is mutated in place and
 * returned.
 */
package participant.filter

import app.fragment.presenter.MeetingSession
import app.meeting.service.MeetingInfo
import app.render2.PeriodConfig
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.vc.meeting.framework.meeting.DisplayMode
import voice.mode.IVoiceModeService
import voice.mode.getVoiceModeService

/**
 * @Description
 * 提示：
 * 参会者（Participant）过滤：移除没开摄像头的人
 *
 * 【作用】
 * 移除没开摄像头、且最近发言已超过配置时长（或开启了自定义成员排序）的参会者；
 * 没人开摄像头且没有焦点视频人和点名人时清空列表；焦点视频人或点名人不在列表中时补充回列表
 *
 * 【前置条件】
 * 1. 显示模式不是 WINDOW / FAST_ENTRY，且不是平板演讲者视图
 * 2. hideNonVideoModel == null 或 isSpeakingLabelShown() == true
 *
 * 纯享模式：本地参会者没开摄像头、隐藏自己模型为空或开启隐藏自己时清空列表，
 * 否则只保留本地参会者和最近发言未超时的参会者
 */
object CameraOrderFilter: ParticipantFilter {
    // 发言保留时长配置
    private val ttlConfig: PeriodConfig = MeetingManager.getInstance().getPeriodConfig() ?: PeriodConfig()

    // 非窗口、非 FAST_ENTRY 模式，且不是平板演讲者视图时才处理
    private fun changeScreenShareAndFocusUserApplicable(meetingSession: MeetingSession): Boolean {
        if (meetingSession.getDisplayMode() == DisplayMode.WINDOW || meetingSession.getDisplayMode() == DisplayMode.FAST_ENTRY) {
            return false
        }
        // On a phone this is always true; on a tablet it is false only in SPEAKER view mode.
        return !DeviceUtils2.isTablet() || meetingSession
            .getViewModeControl().getViewMode() != ViewModeControl.ViewMode.SPEAKER
    }

    override fun filter(
        meetingInfo: MeetingInfo,
        users: MutableList<Participant>
    ): MutableList<Participant> {
        // 不满足前置条件，不处理
        if (users.isEmpty()) {
            return users
        }
        // 未使用隐藏非视频参会者功能时，不处理
        val hideNonVideoModel = meetingInfo.meetingContext.getInMeetingModules().getHideNonVideoModel()
        // Processing continues when the model is null or its speaking label is shown; only a
        // present model with the label off stops it.
        if (hideNonVideoModel != null && !hideNonVideoModel.isSpeakingLabelShown()) {
            return users
        }
        val meetingSession = meetingInfo.meetingContext
        // 窗口模式、FAST_ENTRY 模式，不处理
        if (!changeScreenShareAndFocusUserApplicable(meetingSession)) {
            return users
        }
        // 焦点视频用户
        val localLongId = meetingInfo.meetingContext.getMeetingModules().getCyteVanControl().focusUser
        val hostUser = meetingInfo.meetingContext?.getInMeetingModules()?.getRollCallModel()?.hostUser
        var mFocusUser: Participant? = null
        var hostParticipant: Participant? = null
        // At most one of mFocusUser and hostParticipant is set here: the focus participant when
        // hasCyteVan is true, the host otherwise. Both are taken from the list before any removal,
        // so they can be restored below after the camera pass drops them.
        if (meetingInfo.meetingContext.getMeetingModules().getCyteVanControl().hasCyteVan()) {
            // 列表只有焦点视频人，不处理，
            if (users.size == 1&& ParticipantUtil.isSameUser(users[0], localLongId)){
                return users
            }
            // 列表中的焦点视频人
            mFocusUser = users.firstOrNull {
                ParticipantUtil.isSameUser(it, localLongId)
            }
        } else {
            // 列表只有点名人，不处理，
            if (users.size == 1&& ParticipantUtil.isSameUser(users[0], hostUser)){
                return users
            }
            // 沒有焦点视频人，找到点名人
            hostParticipant = users.firstOrNull {
                ParticipantUtil.isSameUser(it, hostUser)
            }
        }
        
        // 是否开启自定义成员排序
        val hasCustomOrderingEnabled = meetingInfo.meetingContext.getCustomParticipantOrder().hasCustomOrderingEnabled()
        // 1.移除没开摄像头的参会者, 最近发言未超过配置时长时保留
        val currentTime = System.currentTimeMillis()
        // 本地参会者
        val localParticipant = meetingInfo.meetingContext.getParticipantModule().getParticipantStore().getLocalParticipant()
        // 是否处于纯享模式
        val iVoiceModeService: IVoiceModeService? = getVoiceModeService(meetingInfo)
        if (iVoiceModeService!= null && iVoiceModeService.isVoiceMode()) {
            // The list is emptied when the local participant is missing, has no settings, has its
            // camera muted, or when the hide-me model is null or hide-me is on.
            if (localParticipant == null || localParticipant.getParticipantSettings() == null || localParticipant.getParticipantSettings()
                    .isCameraMuted() || meetingInfo.meetingContext.getInMeetingModules().getHideMeModel()
                    .let { it == null || it.isHideMe() }
            ) {
                users.clear()
            } else {
                val itVoender: MutableIterator<Participant> = users.iterator()
                while (itVoender.hasNext()) {
                    val vo: Participant = itVoender.next()
                    if (ParticipantUtil.isSameParticipant(vo, localParticipant)) {
                        continue
                    }
                    // Example: with a period of 10000 and a participant whose last speaking time
                    // is 12000 before now, the participant is removed; one at 4000 stays. With
                    // custom ordering on, every non-local participant is removed regardless of
                    // time.
                    if (currentTime - vo.getLastAsTime() >= ttlConfig.period || hasCustomOrderingEnabled) {
                        itVoender.remove()
                    }
                }
                return users
            }
            // Both voice-mode paths return here, so the focus and host restoration below never
            // runs in voice mode.
            return users
        }
        var isOtherHasCamera = false

        val itV: MutableIterator<Participant> = users.iterator()
        while (itV.hasNext()) {
            val vo: Participant = itV.next()
            // An unmuted camera with available video keeps the participant regardless of speaking
            // time. It also sets isOtherHasCamera, and this flag is set by any such participant,
            // the local one included.
            if (!vo.getParticipantSettings()
                    .isCameraMuted() && !ParticipantUtil.isVideoUnavailable(vo)
            ) {
                isOtherHasCamera = true
                continue
            }
            // Same timeout rule as voice mode, applied here to everyone without usable video, the
            // local participant included.
            if (currentTime - vo.getLastAsTime() >= ttlConfig.period
                || hasCustomOrderingEnabled
            ) {
                itV.remove()
            }
        }


        // 没人开摄像头，没有焦点视频人（或焦点视频人就是本地参会者），也没有点名人时清空列表
        if (!isOtherHasCamera && (mFocusUser == null || ParticipantUtil.isSameParticipant(
                localParticipant,
                mFocusUser
            )) && hostParticipant == null
        ) {
            // Clearing here also removes recent speakers without video that survived the timeout
            // check. It happens when nobody kept has video, the focus user is absent or is the
            // local participant, and no host participant was found.
            users.clear()
        }
        //2.焦点视频人不是本地参会者且不在列表中时，加入列表；没有焦点视频时，点名人不在列表中则加入列表
        if (mFocusUser != null && !ParticipantUtil.isSameParticipant(
                localParticipant, mFocusUser
            ) && !users.contains(mFocusUser)
        ) {
            // Restores a focus participant that the camera pass removed; contains relies on
            // Participant equality, and the add goes to the end of the list.
            users.add(mFocusUser)
        }
        val hasCyteVan: Boolean = meetingInfo.meetingContext?.getMeetingModules()
            ?.getCyteVanControl()?.hasCyteVan() == true
        // Host restoration applies only without CyteVan, matching the branch that set
        // hostParticipant; it is also appended at the end.
        if (!hasCyteVan && hostParticipant != null
            && !users.contains(hostParticipant)) {
            users.add(hostParticipant)
        }
        return users
    }
}
