/*
 * Holds one mutable join security level, which starts at UNKNOWN.
 */
package com.ss.android.vc.entity

/** Who may join the meeting: its security level. */
class MeetingSecuritySetting {
    enum class SecurityLevel { UNKNOWN, PUBLIC, TENANT, CONTACTS_AND_GROUP, ONLY_HOST }

    var securityLevel: SecurityLevel = SecurityLevel.UNKNOWN
}
