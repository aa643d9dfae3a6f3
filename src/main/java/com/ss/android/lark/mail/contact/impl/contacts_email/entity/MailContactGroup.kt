/*
 * A mutable holder whose fields are all nullable and null by default, filled from the server's
 * MailGroup. Its enums convert the protobuf enums by comparing integer values.
 */
package com.ss.android.lark.mail.contact.impl.contacts_email.entity

import com.bytedance.lark.pb.email.client.v1.MailGroup

/** A mail group in the mail contacts: one address that reaches all its members. */
class MailContactGroup {
    var groupId: Long? = null
    var name: String? = null
    var email: String? = null
    var description: String? = null
    var status: Status? = null
    var permissionType: PermissionType? = null
    var createTime: Long? = null
    var memberCount: Long? = null
    var sortKey: String? = null
    var pinned: Boolean? = null
    var visible: Boolean? = null

    /** Whether the group is in use; the values are those of MailGroup.Status. */
    enum class Status(val value: Int) {
        NORMAL(0),
        DELETED(1);

        companion object {
            /**
             * Matches by integer value, so value 1 gives DELETED. A protobuf status this client
             * does not list gives null rather than an exception.
             */
            fun fromPb(status: MailGroup.Status): Status? = entries.firstOrNull { it.value == status.value }
        }
    }

    /** Who may send mail to the group; the values are those of MailGroup.PermissionType. */
    enum class PermissionType(val value: Int) {
        ANYONE(1),
        TENANT_MEMBERS(2),
        GROUP_MEMBERS(3),
        CUSTOM_MEMBERS(4);

        companion object {
            /**
             * Same lookup: value 3 gives GROUP_MEMBERS, and anything outside 1..4 gives null.
             */
            fun fromPb(type: MailGroup.PermissionType): PermissionType? = entries.firstOrNull { it.value == type.value }
        }
    }
}
