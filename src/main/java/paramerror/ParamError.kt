/*
 * Builds error payloads with fixed codes and messages that name the API. A null apiName appears as
 * "null" in the message through the string template.
 */
package paramerror

import app.errcode.ErrorPayload

/** The errors of an API's params, each naming the API. */
object ParamError {
    @JvmField
    val UNKNOWN_ERROR = ErrorPayload(100, "unknown error")

    fun valueEmpty(apiName: String?) = ErrorPayload(101, "a required parameter of $apiName is missing")

    fun invalidValue(apiName: String?) = ErrorPayload(102, "a parameter of $apiName has an invalid value")

    fun wrongType(apiName: String?) = ErrorPayload(103, "a parameter of $apiName has the wrong type")
}
