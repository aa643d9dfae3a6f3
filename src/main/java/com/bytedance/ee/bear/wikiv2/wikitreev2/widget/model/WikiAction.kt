/*
 * Maps each WikiAction to the text a picker shows while it runs, after success and after failure.
 * Loading texts are given as resource ids or strings, and the others are read from the
 * application's resources. The get-prefixed functions are other names that reach the same few
 * functions, so both naming styles give the same text.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model

import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.R
import java.io.IOException

/** What a wiki picker does with the picked node. */
enum class WikiAction { SHORTCUT, MAKE_COPY, MOV }

/**
 * The texts the wiki actions show while they run, when they succeed and when they fail.
 */
class WikiActionUtils {
    companion object {
        @JvmStatic
        fun loadingTextRes(action: WikiAction): Int = when (action) {
            // Only a move has its own loading text. Shortcut and copy share the general loading
            // text.
            WikiAction.MOV -> R.string.Doc_Wiki_MovePageMoving
            else -> R.string.Doc_Facade_Loading
        }

        /**
         * Another name for loadingTextRes.
         */
        @JvmStatic
        fun getLoadingTextRes(action: WikiAction): Int = loadingTextRes(action)

        @JvmStatic
        fun successText(action: WikiAction): String = AppContextHolder.application.getString(
            when (action) {
                WikiAction.SHORTCUT -> R.string.CreationMobile_Wiki_Shortcuts_CreateSuccessfully_Toast
                WikiAction.MAKE_COPY -> R.string.Doc_Facade_MakeCopySucceed
                WikiAction.MOV -> R.string.Doc_Wiki_MoveSuccess
            }
        )

        @JvmStatic
        fun getSuccessText(action: WikiAction): String = successText(action)

        /** No connection (or no server) says so; a server's own error shows its message; else a general failure. */
        @JvmStatic
        fun failureText(action: WikiAction, error: Throwable?): String {
            val context = AppContextHolder.application
            return when {
                // The order of checks matters. A network failure (IOException or
                // HttpErrorException) is caught first, then a server error that has a message. A
                // server error with an empty message, another exception or a null error all fall
                // through to the general text.
                error is IOException || error is NetService.HttpErrorException -> context.getString(R.string.Doc_List_OperateFailedNoNet)
                // The message the server sent is shown as it is, with no resource lookup.
                error is NetService.ServerErrorException && !error.message.isNullOrEmpty() -> error.message!!
                else -> context.getString(R.string.Doc_List_TemplateGeneralErrorToast)
            }
        }

        /**
         * Every failure name below gives the same text as failureText.
         */
        @JvmStatic
        fun getFailureText(action: WikiAction, error: Throwable?): String = failureText(action, error)

        @JvmStatic
        fun getErrorMessage(action: WikiAction, error: Throwable?): String = failureText(action, error)

        @JvmStatic
        fun getErrorText(action: WikiAction, error: Throwable?): String = failureText(action, error)

        /**
         * Resolves the loading resource to a string through the application context.
         */
        @JvmStatic
        fun getLoadingText(action: WikiAction): String = AppContextHolder.application.getString(loadingTextRes(action))
    }
}
