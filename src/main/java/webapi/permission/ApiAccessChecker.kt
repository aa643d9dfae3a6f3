package webapi.permission

/**
 * Implementations return false when their configuration is missing.
 */
interface ApiAccessChecker {

    /**
     * Given a [request], returns whether the provider of [request] is authorized
     * to access the requested API.
     */
    fun isApiAllowed(request: ApiCallRequest): Boolean

}
