/*
 * Only code 0 counts as approved. Any other code, negative ones included, is a refusal.
 */
package apicheck

/** The answer to an API permission check: approved (code 0), or refused with a code and message. */
open class CheckResult(val code: Int, val message: String?) {
    val isApproved: Boolean
        get() = code == 0
}
