/*
 * Decides whether a message holding one URL should render as a standalone card, based on its
 * preview's single-card mode. getSingleCardMode walks from the message content to its only preview
 * hang point and then to its inline entity, logging and returning null at the first missing step.
 * needShowSingleCard turns that mode into a boolean and falls back to the caller's default.
 */
package urlpreview2

import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity
import com.ss.android.lark.chat.base.view.vo.message.BaseTextContentVO
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.log.Log
import message.item.MessageModel
import app.report7.ModuleLogger

object SingleUrlCardModeDecider {

    @JvmStatic
    fun getSingleCardMode(messageModel: MessageModel<*>): UrlPreviewEntity.SingleCardMode? {
        if (!messageModel.isSingleUrl()) {
            ModuleLogger.trace("modules/biz/im/chat-core/", "SingleUrlCardModeDecider", "13")
            Log.i("SingleUrlCardModeDecider", "not single url")
            return null
        }
        // Non-text content also yields null, but without a log line.
        val contentVO = messageModel.content as? BaseTextContentVO ?: return null
        val map = contentVO.previewHangPoints
        // Zero or several hang points both give null, so text with more than one preview link
        // never picks a card mode.
        if (map.size != 1) {
            ModuleLogger.trace("modules/biz/im/chat-core/", "SingleUrlCardModeDecider", "20")
            Log.i("SingleUrlCardModeDecider", "previewHangPoints size not 1")
            return null
        }
        val hangPoint = map.values.firstOrNull() as PreviewHangPoint?
        if (hangPoint == null) {
            ModuleLogger.trace("modules/biz/im/chat-core/", "SingleUrlCardModeDecider", "25")
            Log.i("SingleUrlCardModeDecider", "hangPoint is null")
            return null
        }
        val inlineEntity = hangPoint.urlCardPreviewEntity?.inlineEntity
        if (inlineEntity == null) {
            ModuleLogger.trace("modules/biz/im/chat-core/", "SingleUrlCardModeDecider", "30")
            Log.i("SingleUrlCardModeDecider", "inlineEntity is null")
            return null
        }
        return inlineEntity.singleCardMode
    }

    @JvmStatic
    fun needShowSingleCard(messageModel: MessageModel<*>, defaultValue: Boolean): Boolean {
        var z = defaultValue
        val singleCardMode = getSingleCardMode(messageModel)
        // A null or AUTO mode keeps defaultValue; any other mode shows the card only when it is
        // INLINE_NOT_DISPLAY, so a different explicit mode gives false even when defaultValue is
        // true.
        if (singleCardMode != null && singleCardMode != UrlPreviewEntity.SingleCardMode.AUTO) {
            z = singleCardMode == UrlPreviewEntity.SingleCardMode.INLINE_NOT_DISPLAY
        }
        val message = "singleCardMode=" + singleCardMode + ", needShowSingleCard=" + z
        ModuleLogger.trace("modules/biz/im/chat-core/", "SingleUrlCardModeDecider", "43")
        Log.i("SingleUrlCardModeDecider", message)
        return z
    }
}
