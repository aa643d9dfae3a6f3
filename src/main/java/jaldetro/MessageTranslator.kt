package jaldetro

import android.content.Context
import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.TranslateInfo
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.export.entity.message.MessageType

/**
 * Turns the server's content of one kind of message into its parsed content [T], and tells the
 * text that stands for it in lists and notifications.
 */
interface MessageTranslator<T : com.ss.android.lark.chat.export.entity.message.Content> {

    fun getMessageType(): MessageType

    fun getDisplayText(context: Context, pushContent: T): String

    fun parseContent(entity: Entity?, message: Message, content: Content): T?

    fun getTranslatedText(context: Context, pushContent: T): String

    fun isEditable(): Boolean

    fun parseTranslatedContent(entityContext: Entity?, message: Message, srcContent: Content, translateInfo: TranslateInfo?): T?
}
