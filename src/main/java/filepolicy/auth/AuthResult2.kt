package filepolicy.auth

import com.ss.android.lark.security.compliance.api.model.filepolicy.FileAuthResultFrom

/**
 * The answer of a file policy check: allowed or not, which check decided it, and the security
 * SDK's own result (which reports the user's operation and carries out the denial's actions).
 */
class AuthResult2(val allow: Boolean, val authFrom: FileAuthResultFrom, val result: PolicyResult? = null) {
    override fun toString(): String = "AuthResult2(allow=$allow, authFrom=$authFrom)"
}
