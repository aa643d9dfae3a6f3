/*
 * The shown checkers fail with code 1, 2 or 3, and any nonzero code stops GalbeTraChecker's loop.
 */
package tokenchecker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.token.Token

/**
 * 按psda上下文检查token，结果码为0表示通过
 */
interface TokenChecker {
    fun check(token: Token, psdaContext: PsdaContext): CheckResult2
}
