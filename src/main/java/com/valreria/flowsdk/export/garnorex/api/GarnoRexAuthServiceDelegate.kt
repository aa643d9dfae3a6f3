/*
 * Holds the latest authorisation state in a StateFlow: update replaces it, and collectors of
 * getAuthInfo see each new value.
 */
package com.valreria.flowsdk.export.garnorex.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The flow SDK's authorisation: its latest state, as the auth service sets it ([update]). */
object GarnoRexAuthServiceDelegate {
    /** An authorisation state: [code] 0 is ok, anything else an error. */
    data class AuthInfo(val code: Int = -1, val message: String = "") {
        fun isOk(): Boolean = code == 0
    }

    /**
     * Starts at code -1 with an empty message, so isOk is false until the first update.
     */
    private val authInfo = MutableStateFlow(AuthInfo())

    fun getAuthInfo(): StateFlow<AuthInfo> = authInfo

    fun update(info: AuthInfo) {
        authInfo.value = info
    }
}
