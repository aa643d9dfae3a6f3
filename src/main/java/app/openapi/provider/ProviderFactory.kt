package app.openapi.provider

import apiresult.AllowedResult
import apiresult.BlockedResult
import app.openapi.result.ApiSession

/** Makes the permission answers of open-API calls. */
object ProviderFactory {
    /** The call is approved. */
    @JvmStatic
    fun createDefaultSession(): ApiSession = AllowedResult()

    /** The call is refused with [code] and [message]. */
    @JvmStatic
    fun createIdSession(code: Int, message: String?): ApiSession = BlockedResult(code, message)
}
