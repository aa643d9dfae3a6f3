/*
 * Equality and hash use memberId alone, so a set keeps one item per member id. Two items with null
 * ids are equal to each other.
 */
package com.ss.android.lark.mail.contact.impl.contacts_email.entity

/** A mail group's manager as the group pages show it (an avatar and a name); one item per member id. */
class MemberAvatarItem {
    var memberId: Long? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var departmentId: Long? = null
    var companyId: Long? = null
    var status: MailContactGroupMember.MailContactGroupMemberStatus? = null

    override fun equals(other: Any?): Boolean = other is MemberAvatarItem && other.memberId == memberId

    override fun hashCode(): Int = memberId.hashCode()
}
