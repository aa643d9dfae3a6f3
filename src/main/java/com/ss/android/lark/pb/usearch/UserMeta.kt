/*
 * Holds a user result's details as immutable properties read once from Builder, the only way to
 * make one. Most fields stay null when unset, but custom_status and i18n_names fall back to empty,
 * so they can be read without a null check. ExtraFields is a nested value built the same way and
 * placed in extra_fields.
 */
package com.ss.android.lark.pb.usearch

import com.ss.android.lark.pb.entities.ChatterCustomStatus
import com.ss.android.lark.pb.entities.TagData
import com.ss.android.lark.pb.misc.DeniedReason

/** What a user result adds, as the server sends it: ids, mail, status, the chat with the user, tags. */
class UserMeta private constructor(b: Builder) {
    val id: String? = b.id
    /**
     * Boxed flags like this one stay null when unset, which differs from false; compare them with
     * true rather than unboxing them.
     */
    val is_registered: Boolean? = b.is_registered
    val tenant_id: String? = b.tenant_id
    val mail_address: String? = b.mail_address
    val do_not_disturb_end_time: Long? = b.do_not_disturb_end_time
    val accept_sms_phone_urgent: Boolean? = b.accept_sms_phone_urgent
    val chat_id: String? = b.chat_id
    val extra_fields: ExtraFields? = b.extra_fields
    val enterprise_mail_address: String? = b.enterprise_mail_address
    /**
     * A null from Builder becomes an empty list; a given list is kept by reference.
     */
    val custom_status: List<ChatterCustomStatus> = b.custom_status ?: emptyList()
    /**
     * A null becomes emptyMap(); a given map is kept as it is, not copied.
     */
    val i18n_names: Map<String, String> = b.i18n_names ?: emptyMap()
    val is_cross_tenant: Boolean? = b.is_cross_tenant
    val relation_tag: TagData? = b.relation_tag
    val denied_reason: DeniedReason? = b.denied_reason

    /** Where the user stands to the chat or team the search runs in, and whether they read the message. */
    class ExtraFields private constructor(b: Builder) {
        val is_in_chat: Boolean? = b.is_in_chat
        val is_read_message: Boolean? = b.is_read_message
        val is_directly_in_team: Boolean? = b.is_directly_in_team

        class Builder {
            var is_in_chat: Boolean? = null
            var is_read_message: Boolean? = null
            var is_directly_in_team: Boolean? = null

            fun is_in_chat(value: Boolean?) = apply { is_in_chat = value }
            fun is_read_message(value: Boolean?) = apply { is_read_message = value }
            fun is_directly_in_team(value: Boolean?) = apply { is_directly_in_team = value }

            fun build() = ExtraFields(this)
        }

        companion object {
            /**
             * ExtraFields.Builder never applies this default: an unset is_read_message stays null,
             * so a reader that wants false must fall back to this constant itself.
             */
            const val DEFAULT_IS_READ_MESSAGE = false
        }
    }

    /**
     * Setters return the Builder for chaining, and calling one again replaces the value; build
     * reads all values at that moment, so a Builder can be reused.
     */
    class Builder {
        var id: String? = null
        var is_registered: Boolean? = null
        var tenant_id: String? = null
        var mail_address: String? = null
        var do_not_disturb_end_time: Long? = null
        var accept_sms_phone_urgent: Boolean? = null
        var chat_id: String? = null
        var extra_fields: ExtraFields? = null
        var enterprise_mail_address: String? = null
        var custom_status: List<ChatterCustomStatus>? = null
        var i18n_names: Map<String, String>? = null
        var is_cross_tenant: Boolean? = null
        var relation_tag: TagData? = null
        var denied_reason: DeniedReason? = null

        fun id(value: String?) = apply { id = value }
        fun is_registered(value: Boolean?) = apply { is_registered = value }
        fun tenant_id(value: String?) = apply { tenant_id = value }
        fun mail_address(value: String?) = apply { mail_address = value }
        fun do_not_disturb_end_time(value: Long?) = apply { do_not_disturb_end_time = value }
        fun accept_sms_phone_urgent(value: Boolean?) = apply { accept_sms_phone_urgent = value }
        fun chat_id(value: String?) = apply { chat_id = value }
        fun extra_fields(value: ExtraFields?) = apply { extra_fields = value }
        fun enterprise_mail_address(value: String?) = apply { enterprise_mail_address = value }
        fun custom_status(value: List<ChatterCustomStatus>?) = apply { custom_status = value }
        fun i18n_names(value: Map<String, String>?) = apply { i18n_names = value }
        fun is_cross_tenant(value: Boolean?) = apply { is_cross_tenant = value }
        fun relation_tag(value: TagData?) = apply { relation_tag = value }
        fun denied_reason(value: DeniedReason?) = apply { denied_reason = value }

        /**
         * No field is required; an empty Builder gives null ids, an empty status list and an empty
         * names map.
         */
        fun build() = UserMeta(this)
    }
}
