package team.feed.adapter

/**
 * ItemBinder 回调：点击事件
 */
interface HiddenGroupsCallback {
    /** 点击隐藏群组项 */
    fun onHiddenGroupsClick(timestamp: Long)
}
