/*
 * Holds the group chat extras of a search result. Each field is boxed and null unless the Builder
 * set it, so a missing value can be told apart from false or zero.
 */
package com.ss.android.lark.pb.usearch

/** What a group chat result adds: membership, size, description and tenant reach. */
class GroupChatMeta private constructor(b: Builder) {
    val is_member: Boolean? = b.is_member
    /**
     * Null means the count was not sent, not that the chat is empty; unboxing it without a check
     * throws NullPointerException.
     */
    val user_count: Int? = b.user_count
    val description: String? = b.description
    val is_cross_tenant: Boolean? = b.is_cross_tenant

    class Builder {
        var is_member: Boolean? = null
        fun is_member(is_member: Boolean?) = apply { this.is_member = is_member }
        var user_count: Int? = null
        fun user_count(user_count: Int?) = apply { this.user_count = user_count }
        var description: String? = null
        fun description(description: String?) = apply { this.description = description }
        var is_cross_tenant: Boolean? = null
        fun is_cross_tenant(is_cross_tenant: Boolean?) = apply { this.is_cross_tenant = is_cross_tenant }

        fun build() = GroupChatMeta(this)
    }
}
