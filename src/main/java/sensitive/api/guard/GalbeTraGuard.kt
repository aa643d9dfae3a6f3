/*
 * Public entry points that run CallInterceptor.beforeCall, so a SensitiveAPIException for an
 * intercepted token reaches the caller.
 */
package sensitive.api.guard

import app.security2.PsdaContext
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException

object GalbeTraGuard {

    @Deprecated("replace with checkToken(token: Token, psdaContext: PSDAContext)",
        ReplaceWith("checkToken(token, psdaContext)"))
    @Throws(SensitiveAPIException::class)
    fun checkTokenLegacy(token: Token, flag: Int, psdaContext: PsdaContext) {
        checkToken(token, psdaContext)
    }

    @Throws(SensitiveAPIException::class)
    fun checkToken(token: Token, psdaContext: PsdaContext) {
        CallInterceptor.beforeCall(token, psdaContext)
    }
}
