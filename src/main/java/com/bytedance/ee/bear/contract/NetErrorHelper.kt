/*
 * Classifies a Throwable: network failures by their type, server failures by the code that
 * ErrorCodeChecker extracts.
 */
package com.bytedance.ee.bear.contract

import app.net.error.ErrorCodeChecker
import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.ss.android.lark.R
import java.io.IOException

/** Reads a failed request's cause: the network, the server's code, or a document kept in another region. */
object NetErrorHelper {
    /** The document is stored in another geographic unit that this tenant cannot reach. */
    const val MULTI_GEO_CODE = 900004230

    @JvmStatic
    fun getServerErrorCode(throwable: Throwable?): Int = ErrorCodeChecker.getErrorCode(throwable)

    /**
     * IOException subtypes and HTTP status errors both count as network errors. A
     * ServerErrorException does not.
     */
    @JvmStatic
    fun isNetworkError(throwable: Throwable?): Boolean =
        throwable is IOException || throwable is NetService.HttpErrorException

    /** A multi-geo refusal gets its own toast and true; other errors are left to the caller. */
    @JvmStatic
    fun handleMultiGeoException(throwable: Throwable?): Boolean {
        if (getServerErrorCode(throwable) != MULTI_GEO_CODE) return false
        // With no application context the toast is skipped, but the call still returns true, so
        // the caller treats the error as handled.
        AppContextHolder.application?.let { Toast.showFailureText(it, R.string.LarkCCM_Docs_MultiGeo_Unavailable_Toast) }
        return true
    }
}
