/*
 * Passes each check unchanged to SensitiveApiChecker and returns its result, which CallInterceptor
 * then acts on.
 */
package sensitive.api.guard

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.token.Token
import sensitive.api.checker.SensitiveApiChecker

object CheckDispatcher {

    @JvmStatic
    fun check(token: Token, psdaContext: PsdaContext): CheckResult2 {
        return SensitiveApiChecker.check(token, psdaContext)
    }

}
