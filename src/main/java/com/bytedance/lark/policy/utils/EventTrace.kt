/*
 * Both monitor events end as one error line under the tag EventTrace, written through Logger;
 * nothing else is recorded.
 */
package com.bytedance.lark.policy.utils

/** The policy engine's monitor events: expression engine errors and internal errors, to the log. */
object EventTrace {
    fun monitorExprEngineError(code: Int, msg: String, expression: String) {
        Logger.error("EventTrace", "expr engine error, code:$code, msg:$msg, expression:$expression")
    }

    fun monitorInternalError(code: Int, msg: String) {
        Logger.error("EventTrace", "policy engine internal error, code:$code, msg:$msg")
    }
}
