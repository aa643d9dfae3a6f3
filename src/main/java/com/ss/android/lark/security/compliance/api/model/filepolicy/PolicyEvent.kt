/*
 * Declared as a fun interface, so a Kotlin lambda can serve as the listener.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * Told when the policies change (a new set has been fetched), so cached answers are checked again.
 */
fun interface PolicyEvent {
    fun onPolicyUpdated()
}
