/*
 * Passes a token when the context holds the default marker or when every context atomic entry is
 * in the token's configured allowed list; otherwise it returns code 2.
 */
package tokenchecker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.token.Token

/**
 * 检查atomic是否合法
 */
class AtomicInfoChecker : TokenChecker {
    override fun check(token: Token, psdaContext: PsdaContext): CheckResult2 {
        if (psdaContext.atomicInfo.contains("default_atomic_info")) {
            return CheckResult2(token, 0)
        }
        val allowedAtomicInfo = TokenConfigManager.getAtomicInfoList(token)
        val psdaAtomicInfo: Collection<String> = psdaContext.atomicInfo
        // An empty context list fails: context {a, b} against allowed {a, b, c} gives 0, but {a,
        // d} or {} gives 2.
        return if (psdaAtomicInfo.isNotEmpty() && allowedAtomicInfo.containsAll(psdaAtomicInfo)) {
            CheckResult2(token, 0)
        } else {
            CheckResult2(token, 2)
        }
    }
}
