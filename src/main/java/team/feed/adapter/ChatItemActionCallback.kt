package team.feed.adapter

/**
 * ItemBinder 回调：点击事件
 */
interface ChatItemActionCallback {
    /** 点击群聊 */
    fun onChatClick(teamId: Long, chatId: String)
    /** 显示/隐藏群聊 */
    fun onMenuAction(teamId: Long, chatId: String, isPrimary: Boolean)
}
