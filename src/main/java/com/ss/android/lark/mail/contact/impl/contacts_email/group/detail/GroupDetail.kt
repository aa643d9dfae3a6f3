/*
 * A plain mutable holder for the page's edits. Every list is null until set, and null and an empty
 * list are distinct values here.
 */
package com.ss.android.lark.mail.contact.impl.contacts_email.group.detail

import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroup
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem

/**
 * The mail group that the group detail page edits: its id, description, send permission, and the
 * lists of members, managers and permission members that the page sends to the server.
 */
class GroupDetail {
    var groupId: Long? = null
    var description: String? = null
    var permission: MailContactGroup.PermissionType? = null
    var members: MutableList<MailContactGroupMember>? = null
    var owners: MutableList<MailContactGroupMember>? = null
    /**
     * Departments and user groups are kept as avatar items, not members, so they carry no email or
     * member type.
     */
    var departments: MutableList<MemberAvatarItem>? = null
    var userGroups: MutableList<MemberAvatarItem>? = null
    var excludedMembers: MutableList<MailContactGroupMember>? = null
    var invitedMembers: MutableList<MailContactGroupMember>? = null
}
