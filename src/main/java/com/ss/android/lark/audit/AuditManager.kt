/*
 * A process-wide holder for the audit module's dependencies. Callers set an implementation through
 * the single instance. getDependency falls back to the built-in default while none is set, and
 * again after null is set.
 */
package com.ss.android.lark.audit

import android.content.Context
import com.ss.android.lark.LarkApplication

/**
 * Holds the audit module's dependencies. Until the program sets its own, the security compliance
 * settings are the application's "security_compliance_settings" preferences.
 */
class AuditManager private constructor() {
    /**
     * Volatile, so a dependency set on one thread is seen by readers on other threads without
     * locking.
     */
    @Volatile
    private var dependency: AuditDependencies? = null

    fun setDependency(dependency: AuditDependencies?) {
        this.dependency = dependency
    }

    fun getDependency(): AuditDependencies = dependency ?: DefaultDependencies

    private object DefaultDependencies : AuditDependencies, AuditDependencies.AuditCallbacks {
        override fun getSecurityComplianceDependency(): AuditDependencies.AuditCallbacks = this

        override fun getSettings() = LarkApplication.instance
            .getSharedPreferences("security_compliance_settings", Context.MODE_PRIVATE)
    }

    companion object {
        private val instance = AuditManager()

        @JvmStatic
        fun getInstance(): AuditManager = instance
    }
}
