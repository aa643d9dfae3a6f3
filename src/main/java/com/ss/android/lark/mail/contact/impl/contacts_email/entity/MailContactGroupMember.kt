/*
 * A nullable field holder for one member. Its status and type enums convert from two sources: the
 * client protobuf (fromPb) and the mail entities' MailGroupMember (fromMailEntities). Both paths
 * compare integer values only, so both sources must use the numbering these enums declare.
 */
package com.ss.android.lark.mail.contact.impl.contacts_email.entity

import com.bytedance.lark.pb.email.client.v1.GroupMemberType
import com.bytedance.lark.pb.email.client.v1.MailGroupMemberStatus
import com.ss.android.lark.pb.mailentities.MailGroupMember

/** A member (or permission member) of a mail group in the mail contacts. */
class MailContactGroupMember {
    var memberId: Long? = null
    var displayName: String? = null
    var email: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var departmentId: Long? = null
    var companyId: Long? = null
    var status: MailContactGroupMemberStatus? = null
    var memberType: MailContactGroupMemberType? = null

    /** Whether the member is still a valid account; the values are those of MailGroupMemberStatus. */
    enum class MailContactGroupMemberStatus(val value: Int) {
        NORMAL(0),
        DELETED(1);

        companion object {
            /**
             * A linear scan over two entries; null when the value is neither 0 nor 1.
             */
            fun fromPb(status: MailGroupMemberStatus): MailContactGroupMemberStatus? =
                entries.firstOrNull { it.value == status.value }

            /**
             * A member read from MailGroupMember maps to the same constant as one read from the
             * protobuf. An unknown value gives null.
             */
            fun fromMailEntities(status: MailGroupMember.Status): MailContactGroupMemberStatus? =
                entries.firstOrNull { it.value == status.value }
        }
    }

    /** What the member is; the values are those of GroupMemberType. */
    enum class MailContactGroupMemberType(val value: Int) {
        USER(1),
        DEPARTMENT(2),
        MAIL_GROUP(3),
        EXTERNAL_ADDRESS(4);

        companion object {
            /**
             * Value 4 gives EXTERNAL_ADDRESS, while 0 or any unlisted value gives null, so callers
             * must handle a null type.
             */
            fun fromPb(type: GroupMemberType): MailContactGroupMemberType? =
                entries.firstOrNull { it.value == type.value }

            fun fromMailEntities(type: MailGroupMember.MemberType): MailContactGroupMemberType? =
                entries.firstOrNull { it.value == type.value }
        }
    }
}
