/*
 * Names the audit SDK's authorization checks, each with its own string key.
 */
package com.ss.android.lark.auditsdk.v2

/** The audit SDK's authorization checks: which check a report is for. */
interface AuthorizationServiceV2 {
    enum class AuthorizationType(val key: String) {
        RECEIVE_AUTHORIZATION("receive"),
        PREVIEW_AUTHORIZATION("preview"),
    }
}
