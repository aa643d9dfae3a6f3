/*
 * Gives the fallback errors the codes 1000 and 1001, exposed together with their messages through
 * the ApiErrCode properties.
 */
package errors

import app.errcode.ApiErrCode

/** The open API errors that any plugin answers with when nothing more exact applies. */
enum class CommonError(override val code: Int, override val message: String) : ApiErrCode {
    INTERNAL_ERROR(1000, "internal error"),
    INVALID_PARAMS(1001, "invalid parameter")
}
