/*
 * Converts a search UserMeta into the usearch UserMeta by copying fields one at a time through the
 * target builder. Nested messages such as custom statuses and the relation tag go through
 * ProtoConverter and are cast to the target types. The denied reason is not copied from the source
 * and is always set to UNKNOWN_REASON.
 */
package search.convert

import com.ss.android.lark.pb.entities.ChatterCustomStatus
import com.ss.android.lark.pb.entities.TagData
import com.ss.android.lark.pb.misc.DeniedReason
import com.ss.android.lark.pb.usearch.UserMeta
import com.bytedance.lark.pb.search.v2.UserMeta as SearchUserMeta

class UserMetaConverter {

    fun convert(meta: SearchUserMeta): UserMeta {
        // The read flag is taken from the source record, falling back to the default value.
        val isRead = meta.extra_fields?.is_read_message ?: UserMeta.ExtraFields.DEFAULT_IS_READ_MESSAGE

        // A missing p2p chat info gives an empty chat id, not null.
        return UserMeta.Builder()
            .id(meta.id)
            .is_registered(meta.is_registered)
            .tenant_id(meta.tenant_id)
            .mail_address(meta.mail_address)
            .do_not_disturb_end_time(meta.do_not_disturb_end_time)
            .accept_sms_phone_urgent(meta.accept_sms_phone_urgent)
            .chat_id(meta.p2p_chat_info?.chat_id ?: "")
            .extra_fields(
                meta.extra_fields?.let {
                    // This is built only when the source has extra fields; otherwise null is
                    // passed. Inside, the read flag falls back to the default only when the source
                    // flag itself is null.
                    UserMeta.ExtraFields.Builder()
                        .is_in_chat(it.is_in_chat)
                        .is_read_message(isRead)
                        .is_directly_in_team(it.is_directly_in_team).build()
                }
            )
            .enterprise_mail_address(meta.enterprise_mail_address)
            .custom_status(
                meta.custom_status?.map {
                    // Each status is converted separately. A null list stays null and does not
                    // become an empty list.
                    ProtoConverter.convert<Any, ChatterCustomStatus>(it) as ChatterCustomStatus
                }
            ).i18n_names(meta.i18n_names)
            .is_cross_tenant(meta.is_cross_tenant)
            .relation_tag(meta.relation_tag?.let { ProtoConverter.convert<Any, TagData>(it) as TagData })
            .denied_reason(DeniedReason.UNKNOWN_REASON).build()
    }
}
