package quickreply2

import android.content.Context

/**
 * 快捷回复回调
 */
interface QuickReplyListener {

    /**
     * 关闭快捷回复
     */
    fun onDismiss()

    /**
     * 卡片消息被选中
     */
    fun onItemSelected(itemPosition: Int, buttonPosition: Int)

    /**
     * 卡片消息按钮被点击
     */
    fun onButtonClick(itemPosition: Int, buttonPosition: Int, context: Context)
}
