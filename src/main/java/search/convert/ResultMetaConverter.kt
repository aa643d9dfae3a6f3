/*
 * Copies a search result's meta block into the server ResultMeta, carrying over at most one of its
 * three variants.
 */
package search.convert

import com.bytedance.lark.pb.search.v2.ChatMeta
import com.bytedance.lark.pb.search.v2.SearchResult
import com.bytedance.lark.pb.search.v2.SectionMeta
import com.bytedance.lark.pb.search.v2.UserMeta
import com.ss.android.lark.pb.usearch.GroupChatMeta as ServerChatMeta
import com.ss.android.lark.pb.usearch.ResultMeta
import com.ss.android.lark.pb.usearch.SectionMeta as ServerSectionMeta
import com.ss.android.lark.pb.usearch.UserMeta as ServerUserMeta

class ResultMetaConverter {

    /**
     * An empty source meta produces a built but empty ResultMeta.
     */
    fun convert(meta: SearchResult.ResultMeta) = ResultMeta.Builder()
            .apply {
                // Branches are tried in order and only the first non-null variant is copied; a
                // meta with both user_meta and section_meta set yields a ResultMeta holding only
                // user_meta.
                when {
                    meta.user_meta != null -> {
                        // The field is read again through ?.let so the converted value only
                        // reaches the builder when it is non-null.
                        meta.user_meta?.let {
                            ProtoConverter.convert<UserMeta, ServerUserMeta>(it)
                        }?.let {
                            user_meta(it)
                        }
                    }
                    // Reached only when user_meta is null.
                    meta.group_chat_meta != null -> {
                        meta.group_chat_meta?.let {
                            ProtoConverter.convert<ChatMeta, ServerChatMeta>(it)
                        }?.let {
                            group_chat_meta(it)
                        }
                    }
                    // Reached only when both user_meta and group_chat_meta are null; section meta
                    // conversion can recurse back into search results.
                    meta.section_meta != null -> {
                        meta.section_meta?.let {
                            ProtoConverter.convert<SectionMeta, ServerSectionMeta>(it)
                        }?.let {
                            section_meta(it)
                        }
                    }
                }
            }
            .build()
}
