package search.convert

import com.bytedance.lark.pb.search.v2.ChatMeta
import com.ss.android.lark.pb.usearch.GroupChatMeta

/** Copies a group chat's membership, size, description and tenant reach as they are. */
class ChatMetaConverter {

    fun convert(meta: ChatMeta) = GroupChatMeta.Builder()
            .is_member(meta.is_member)
            .user_count(meta.user_count)
            .description(meta.description)
            .is_cross_tenant(meta.is_cross_tenant)
            .build()
}
