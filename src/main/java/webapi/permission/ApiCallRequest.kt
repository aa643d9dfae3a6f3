package webapi.permission

/**
 * Describes an API call request with the following information:
 * - [apiName] The name of the API being checked.
 * - [url] The URL associated with the [apiName].
 */
class ApiCallRequest(
    val apiName: String,
    val url: String
)
