/*
 * Decides whether an error result is handled, using the handler lists from RequestConfig. Base
 * handlers, and extra handlers if requested, only claim a code: a match sets the result to true
 * without calling the handler. When nothing claims the code, the fallback handlers are searched
 * and the first match gets the context through handleContextError. That call's return value
 * becomes the result. handleError picks whether extra handlers apply based on the login state.
 */
package passport.codehandler

import android.content.Context
import app.network4.NetworkErrorHandler
import com.ss.android.lark.passport.infra.base.network.manager.RequestConfig
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult

object CodeHandlerDispatcher {


    private fun handleErrorInternal(
        context: Context?,
        result: NetworkErrorResult?,
        withExtraHandler: Boolean?
    ): Boolean {

        var res = false
        // A null context or result gives false before any handler list is read.
        if (result == null || context == null) return res

        val code = result.errorCode
        val handlers: MutableList<NetworkErrorHandler> = ArrayList()

        handlers.addAll(RequestConfig.getBaseHandlers())
        // A null flag counts as false, so only an explicit true adds the extra handlers.
        if (withExtraHandler != null && withExtraHandler) {
            handlers.addAll(RequestConfig.getExtraHandlers())
        }

        for (handler in handlers) {
            val handlerCode: Int? = HandlerCodeResolver.getHandlerCode(handler)
            if (handlerCode != null && code == handlerCode) {
                // The matched handler is not invoked here. Matching alone marks the code as
                // handled and skips the fallback search.
                res = true
                break
            }
        }

        // Fallbacks are reached only when no base or extra handler matched. If none matches
        // either, the result stays false.
        if (!res) {
            val fallbackHandlers: MutableList<NetworkErrorHandler> = ArrayList()
            fallbackHandlers.addAll(RequestConfig.getFallbackHandlers())

            for (fallbackHandler in fallbackHandlers) {
                val fallbackCode: Int? = HandlerCodeResolver.getHandlerCode(fallbackHandler)
                if (fallbackCode != null && code == fallbackCode) {
                    res = fallbackHandler.handleContextError(context, result)
                    break
                }
            }
        }
        return res
    }

    @Deprecated("请使用handleError")
    fun handleLegacyError(
        context: Context?,
        result: NetworkErrorResult?
    ): Boolean {
        return handleErrorInternal(context, result, true)
    }

    fun handleError(
        context: Context?,
        result: NetworkErrorResult?
    ): Boolean {
        //登录状态，handler不用加extras
        if (ServiceFinder.getCommonService().isLogin) {
            return handleErrorInternal(context, result, false)
        } else {
            return handleErrorInternal(context, result, true)
        }
    }
}
