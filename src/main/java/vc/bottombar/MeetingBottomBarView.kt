/*
 * Extends the bottom bar action set with panel display, participant roles, AI usage and menu
 * visibility, and offers a shared logger through its companion. MeetingBottomBarModel implements
 * it by forwarding to the meeting's bottom bar model.
 */
package vc.bottombar

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.vc.base.platform.Symbol
import meeting.callme.CallMeView

/**
 * 底部栏模型接口，在 [MeetingBottomBarActions] 之上补充面板、角色与菜单项相关能力。
 */
interface MeetingBottomBarView : MeetingBottomBarActions {

    /** 提供底部栏日志 */
    companion object {
        /**
         * Created once with the companion and returned by getLogger, so every caller shares one
         * instance.
         */
        private val logger: Symbol = PlatformTokenFactory.create("VC.IBottomBarModel")

        fun getLogger() = logger
    }

    /** 完整面板 */
    fun showFullDialog(anchorView: Any?, showAnimation: () -> Unit)

    /** 获取面板状态 */
    fun getPanelState(): CallMeView

    /** 角色更新 */
    fun updateParticipantRole(role: ParticipantMeetingRole)

    /** AI用量上报 */
    fun reportAiUsage(usage: AIUsage?)

    /** 摄像头开关 */
    fun onCameraToggle()

    /** 角色变更 */
    fun onRoleChanged(role: ParticipantMeetingRole)

    /** 参会者面板 */
    fun onParticipantsClick()

    /** 更多面板 */
    fun onMoreClick()

    /** 更新指定菜单项显示状态 */
    fun updateMenuState(menuKey: String, isVisible: Boolean)
}
