/*
 * Connects vote messages to the MessageTranslator contract. It reports the VOTE type, gives fixed
 * string-resource text for display and translation, and builds a VoteContent from protobuf entity
 * and content through VoteContentParser. Vote messages are reported as not editable.
 */
package vote.message.parser

import android.content.Context
import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.TranslateInfo
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.export.entity.message.MessageType
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.vote.R
import com.ss.android.lark.vote.message.content.VoteContent
import jaldetro.MessageTranslator

class VoteMessageHandler : MessageTranslator<VoteContent> {
    private val contentParser = VoteContentParser()

    override fun getMessageType(): MessageType {
        return MessageType.VOTE
    }

    /**
     * The text is the same for every poll, and pushContent is not read.
     */
    override fun getDisplayText(context: Context, pushContent: VoteContent): String {
        return UIHelper.getString(R.string.Lark_IM_Poll_PollMessage_Text)
    }

    override fun parseContent(entity: Entity?, message: Message, content: Content): VoteContent? {
        return contentParser.parse(entity, content)
    }

    /**
     * Like the display text, this returns one fixed resource string whatever the poll content is.
     */
    override fun getTranslatedText(context: Context, pushContent: VoteContent): String {
        val operatorName = UIUtils.getString(context, R.string.Lark_Legacy_MessagePoCardVote)
        return operatorName
    }

    override fun isEditable(): Boolean {
        return false
    }

    /**
     * Translation info is not used and the source content is parsed, so the translated result is
     * built the same way as the untranslated one.
     */
    override fun parseTranslatedContent(
            entityContext: Entity?,
            message: Message,
            srcContent: Content,
            translateInfo: TranslateInfo?
    ): VoteContent? {
        return contentParser.parse(entityContext, srcContent)
    }
}
