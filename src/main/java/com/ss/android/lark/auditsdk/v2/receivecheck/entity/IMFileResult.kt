/*
 * The states that a message file's receive check can report.
 */
package com.ss.android.lark.auditsdk.v2.receivecheck.entity

/** The receive check of a message's file: not checked, still checking, or its final answer. */
enum class IMFileResult {
    UNKNOWN,
    CHECKING,
    ALLOW,
    DENY
}
