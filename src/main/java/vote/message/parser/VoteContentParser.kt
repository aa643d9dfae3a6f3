/*
 * Hands vote message parsing to VoteMessageParser and returns null when no VoteContent can be
 * built.
 */
package vote.message.parser

import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.ss.android.lark.vote.message.content.VoteContent

class VoteContentParser {
    fun parse(entity: Entity?, content: Content?): VoteContent? {
        return VoteMessageParser.convertVoteContent(entity, content)
    }
}
