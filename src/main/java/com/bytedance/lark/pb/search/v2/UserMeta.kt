package com.bytedance.lark.pb.search.v2

import com.bytedance.lark.pb.basic.v1.Chatter

/** What a user result adds: the user's ids, mail, status, chat with them and tags. */
class UserMeta(
    val id: String? = null,
    val is_registered: Boolean? = null,
    val tenant_id: String? = null,
    val mail_address: String? = null,
    val do_not_disturb_end_time: Long? = null,
    val accept_sms_phone_urgent: Boolean? = null,
    val p2p_chat_info: P2pChatInfo? = null,
    val extra_fields: ExtraFields? = null,
    val enterprise_mail_address: String? = null,
    val custom_status: List<Chatter.ChatterCustomStatus>? = null,
    val i18n_names: Map<String, String>? = null,
    val is_cross_tenant: Boolean? = null,
    val relation_tag: TagData? = null,
) {
    /** The one-to-one chat with the user, if there is one. */
    class P2pChatInfo(val chat_id: String? = null)

    /** Where the user stands to the chat or team the search runs in. */
    class ExtraFields(
        val is_in_chat: Boolean? = null,
        val is_directly_in_team: Boolean? = null,
        val is_read_message: Boolean? = null,
    )
}
