package quickreply.applet

import app.arch.ComponentAbility
import com.valreria.im.bean.message.block.QuickReplyBlock
import com.valreria.im.bean.message.block.QuickReplyItem

/**
 * Components implement this to handle quick-reply button taps; index is the position of item
 * within block.
 */
interface QuickReplyClickListener : ComponentAbility {

    /**
     * 气泡按钮点击回调
     * @param conversationId 会话id
     * @param block 整个块的数据
     * @param messageId 消息id
     * @param item 被点击的按钮数据
     * @param index 被点击的按钮下标
     */
    fun onQuickReplyItemClick(
        conversationId: String,
        block: QuickReplyBlock,
        messageId: String,
        item: QuickReplyItem,
        index: Int
    ): Boolean
}
