/*
 * Declares what the audit module needs from the program: a security compliance side that hands
 * over its settings.
 */
package com.ss.android.lark.audit

import android.content.SharedPreferences

/** What the audit module takes from the program. */
interface AuditDependencies {
    fun getSecurityComplianceDependency(): AuditCallbacks

    /** The security compliance side: its settings. */
    interface AuditCallbacks {
        fun getSettings(): SharedPreferences
    }
}
