/*
 * Asks TokenConfigManager whether the token is valid and returns 0 if so, or code 1 otherwise.
 * GalbeTraChecker runs it second, after the state check.
 */
package tokenchecker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.token.Token

class TokenValidityChecker : TokenChecker {

    override fun check(token: Token, psdaContext: PsdaContext): CheckResult2 {
        return if (TokenConfigManager.isTokenValid(token)) {
            CheckResult2(token, 0)
        } else {
            CheckResult2(token, 1)
        }
    }
}
