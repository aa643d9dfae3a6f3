/*
 * Forwards each check to GalbeTraChecker. The object's init registers the checkers the first time
 * the object is touched, so registration always happens before the first check.
 */
package sensitive.api.checker

import app.security2.CheckResult2
import app.security2.PsdaContext
import com.bytedance.supervisor.token.Token
import tokenchecker.GalbeTraChecker

/** The check that a sensitive call goes through: the token checkers, registered once. */
object SensitiveApiChecker {
    init {
        GalbeTraChecker.registerCheckers()
    }

    @JvmStatic
    fun check(token: Token, psdaContext: PsdaContext): CheckResult2 = GalbeTraChecker.doCheck(token, psdaContext)
}
