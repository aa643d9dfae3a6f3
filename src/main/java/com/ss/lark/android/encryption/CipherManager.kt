/*
 * Holds one process-wide state value that callers read and replace through its two static methods.
 */
package com.ss.lark.android.encryption

/**
 * The file encryption's security state as the tenant's security policy sets it: 0 plain files,
 * 1 files kept encrypted in the user's space. No policy is delivered until the program sets one.
 */
object CipherManager {
    /**
     * Volatile, so a state set on one thread is seen by reads on other threads.
     */
    @Volatile
    private var securityState = 0

    @JvmStatic
    fun getSecurityState(): Int = securityState

    @JvmStatic
    fun setSecurityState(state: Int) {
        securityState = state
    }
}
