package vc.bottombar

import com.ss.android.vc.meeting.module.bottombar.BottomBarHolder

/**
 * 底部栏命令接口：菜单操作、麦克风、按钮点击等。
 */
interface MeetingBottomBarActions {
    /** 刷新菜单 */
    fun refreshMenu()

    /** 隐藏菜单 */
    fun hideMenu()

    /** 显示菜单 */
    fun showMenu()

    /** 麦克风开关 */
    fun onMicToggle()

    /** 菜单项点击 */
    fun onBottomBarItemClick(holder: BottomBarHolder)

    /** 离开会议 */
    fun onLeaveMeeting()

    /** 分享开始 */
    fun onShareStart()

    /** 菜单页切换 */
    fun onPageChanged(page: Int)

    /** 录制开关 */
    fun onRecordToggle()

    /** 表情回应点击 */
    fun onReactionClick()

    /** 我的AI监听 */
    fun setMyAiListening(listening: Boolean)

    /** 我的AI配额 */
    fun reportMyAiQuota()

    /** 面板关闭 */
    fun dismissPanel()

    /** 聊天面板 */
    fun onChatClick()

    /** 打开设置面板 */
    fun onSettingsClick()
}
