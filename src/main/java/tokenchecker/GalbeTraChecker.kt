/*
 * Runs the registered checkers in list order and returns the first result with a nonzero code, or
 * a passing code 0 if none fails.
 */
package tokenchecker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.common.Logger
import com.bytedance.supervisor.token.Token

/**
 * 依次执行三个校验器，返回第一个未通过的结果
 * 1.token限制
 * 2.token失效
 * 3.未知atomic
 */
internal object GalbeTraChecker {

    /**
     * The list stays empty until registerCheckers runs, and with no checkers doCheck always
     * returns code 0.
     */
    private var checkers: MutableList<TokenChecker> = mutableListOf()

    fun doCheck(token: Token, psdaContext: PsdaContext): CheckResult2 {
        Logger.log("CheckerManager", "doCheck, token: ${token.id}, psdaContext: $psdaContext")
        for (checker in checkers) {
            val checkResult = checker.check(token, psdaContext)
            if (checkResult.code != 0) {
                return checkResult
            }
        }
        return CheckResult2(token, 0)
    }

    /**
     * Each call appends three new instances, so calling it twice makes every check run twice.
     */
    fun registerCheckers(){
            checkers.add(TokenStateChecker())
            checkers.add(TokenValidityChecker())
            checkers.add(AtomicInfoChecker())
    }
}
