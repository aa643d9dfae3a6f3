/*
 * Holds the meta of a result, with one slot each for a user, a group chat and a section, all null
 * unless set through Builder.
 */
package com.ss.android.lark.pb.usearch

/** The meta of the one kind of entity a result is: a user, a group chat or a section. */
class ResultMeta private constructor(b: Builder) {
    /**
     * Builder sets each slot on its own and build checks none of them, so any of the three may be
     * null.
     */
    val user_meta: UserMeta? = b.user_meta
    val group_chat_meta: GroupChatMeta? = b.group_chat_meta
    val section_meta: SectionMeta? = b.section_meta

    class Builder {
        var user_meta: UserMeta? = null
        fun user_meta(user_meta: UserMeta?) = apply { this.user_meta = user_meta }
        var group_chat_meta: GroupChatMeta? = null
        fun group_chat_meta(group_chat_meta: GroupChatMeta?) = apply { this.group_chat_meta = group_chat_meta }
        var section_meta: SectionMeta? = null
        fun section_meta(section_meta: SectionMeta?) = apply { this.section_meta = section_meta }

        fun build() = ResultMeta(this)
    }
}
