package com.bytedance.lark.pb.search.v2

/** What a group chat result adds: whether the user is in it, its size, description and tenant reach. */
class ChatMeta(
    val is_member: Boolean? = null,
    val user_count: Int? = null,
    val description: String? = null,
    val is_cross_tenant: Boolean? = null,
)
