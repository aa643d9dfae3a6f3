/*
 * Returns code 3 when TokenConfigManager reports the token restricted or reports the
 * token-independent disabled state; otherwise it returns 0.
 */
package tokenchecker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.token.Token

class TokenStateChecker : TokenChecker {
    // token受限或整体关闭时不通过
    override fun check(token: Token, psdaContext: PsdaContext): CheckResult2 {
        // Both failures share code 3, so a caller cannot tell which condition applied.
        return if (TokenConfigManager.isRestricted(token)) {
            CheckResult2(token, 3)
        } else if(TokenConfigManager.isDisabled()){
            CheckResult2(token, 3)
        }
        else {
            CheckResult2(token, 0)
        }
    }

}
