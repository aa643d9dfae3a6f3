/*
 * Seven plain tags with no behaviour; as an enum, each compares by identity and can be matched
 * exhaustively in a when.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/** Which check decided a file policy answer: none (allowed), the admin's authorisation, a file policy, DLP or the TT block. */
enum class FileAuthResultFrom {
    COME_FROM_NONE,
    COME_FROM_AUTHZ,
    COME_FROM_FILE_POLICY,
    COME_FROM_UNKNOWN,
    COME_FROM_DLP_CONTENT_SENSITIVE,
    COME_FROM_DLP_CONTENT_DETECTING,
    COME_FROM_TT_BLOCK
}
