/*
 * Looks the handlers up from Koin's global container on every call, so a push meets whatever
 * handlers are bound at that moment. dispatch stops at the first handler whose handleNotice
 * returns true. The non-current-user path first checks matches against the extra's biz, and only
 * then calls shouldHandle on the content.
 */
package com.ss.lark.android.module.offlinepush

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The offline push handlers registered at the start (Koin, bound to [OfflinePushHandler]); a clicked
 * push goes to the first whose business it is.
 */
object OfflinePushHandlers {
    /**
     * Empty when Koin has not been started, so dispatch then returns false.
     */
    @JvmStatic
    fun all(): List<OfflinePushHandler> =
        GlobalContext.getOrNull()?.getAll<OfflinePushHandler>().orEmpty()

    /** Whether [handler] takes the push of another (not the signed-in) user: it is its business. */
    @JvmStatic
    fun canHandleNonCurrentUser(handler: OfflinePushHandler, context: Context, content: String, extraStr: String): Boolean =
        handler.matches(OfflinePushHandler.PushInfo.from(extraStr))

    /** Hands the push to [handler] when it is its business; true when it was taken. */
    @JvmStatic
    fun handleNoticeFromNonCurrentUser(handler: OfflinePushHandler, context: Context, content: String, extraStr: String): Boolean =
        canHandleNonCurrentUser(handler, context, content, extraStr) && handler.shouldHandle(context, content)

    /** Opens a clicked push with the first registered handler that takes it. */
    @JvmStatic
    fun dispatch(context: Context, content: String, extraStr: String): Boolean =
        all().any { it.handleNotice(context, content, extraStr) }
}
