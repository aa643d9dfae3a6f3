package app.openapi.provider

import app.openapi.result.ApiSession

/** Makes the permission answers of open-API calls. */
object ProviderFactory {
    /** The call is approved. */
    @JvmStatic
    fun createDefaultSession(): ApiSession = ApiSession(0, null)

    /** The call is refused with [code] and [message]. */
    @JvmStatic
    fun createIdSession(code: Int, message: String?): ApiSession = ApiSession(code, message)
}
