/*
 * Decides how an error after login is surfaced, and returns true only when this code handled it.
 * The error code is first checked against the default handlers plus any extra ones. A match means
 * a default handler owns that code, so nothing is shown here and the result is false. Otherwise
 * the first fallback handler whose annotated code matches receives handleContextError. If none
 * matches, a non-empty message mapped from the error is shown as a toast. Handler codes come from
 * HandlerCodeResolver, so a handler without the annotation never matches.
 */
package passport.codehandler

import android.content.Context
import android.text.TextUtils
import app.network4.NetworkErrorHandler
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.network.error.NetworkErrorMapper
import com.ss.android.lark.passport.infra.base.network.manager.RequestConfig
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult

object AfterLoginErrorHandler {

    private val TAG: String = "AfterLoginUnknownCodeHandler"

    fun handle(
            context: Context?,
            networkError: NetworkErrorResult?,
            extraHandlers: List<NetworkErrorHandler?>?
    ): Boolean {
        // Without a context no handler or toast can run, so a null context or a null error is
        // reported as unhandled.
        if (context == null || networkError == null) {
            return false
        }

        // region 合并 defaultHandlers & extraHandlers
        val handles: MutableList<NetworkErrorHandler?> = ArrayList()
        handles.addAll(RequestConfig.Companion.getDefaultHandlers())
        if (extraHandlers != null) {
            handles.addAll(extraHandlers)
        }
        // endregion
        val errorCode: Int = networkError.getErrorCode()

        for (handler: NetworkErrorHandler? in handles) {
            if (handler == null) {
                PassportLog.info(TAG, "handler is null")
                continue
            }
            val handlerCode: Int? = HandlerCodeResolver.getHandlerCode(handler)
            // For example, errorCode 50001 against a handler annotated 50001 ends the search with
            // false. Null entries and unannotated handlers are skipped.
            if (handlerCode == null || errorCode != handlerCode) {
                continue
            }
            // 默认处理器，不会处理消息
            return false
        }

        // The same list is cleared and reused for the fallback pass.
        handles.clear()
        handles.addAll(RequestConfig.Companion.getFallbackHandlers())
        for (handler: NetworkErrorHandler? in handles) {
            if (handler == null) {
                PassportLog.info(TAG, "handler is null")
            } else {
                val handlerCode: Int? = HandlerCodeResolver.getHandlerCode(handler)
                if (handlerCode == null || errorCode != handlerCode) {
                    continue
                }
                handler.handleContextError(context, networkError)
                // The result of handleContextError is ignored, so a matching code counts as
                // handled either way.
                return true
            }
        }

        val msg: String? = NetworkErrorMapper.toMessage(context, networkError)
        if (!TextUtils.isEmpty(msg)) {
            // isEmpty has already ruled out null, so the non-null assertion holds.
            UDToast.show(context, msg!!)
            return true
        }

        return false
    }

}
