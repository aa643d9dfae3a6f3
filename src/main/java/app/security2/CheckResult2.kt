package app.security2

import com.bytedance.supervisor.token.Token

/** A token check's outcome: code 0 passes, 1 invalid token, 2 unknown atomic info, 3 restricted or disabled. */
data class CheckResult2(val token: Token, val code: Int)
