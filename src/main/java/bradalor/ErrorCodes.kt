/*
 * Reads the server error code of a failed request through ErrorCodeChecker and compares it with
 * expected codes.
 */
package bradalor

import app.net.error.ErrorCodeChecker

/** The wiki's checks of a failed request's server error code (-1 when the error carries none). */
object ErrorCodes {
    @JvmStatic
    fun getErrorCode(throwable: Throwable?): Int = ErrorCodeChecker.getErrorCode(throwable)

    @JvmStatic
    fun hasErrorCode(throwable: Throwable?, code: Int): Boolean = getErrorCode(throwable) == code

    /**
     * matches and isErrorCode are other names for hasErrorCode and give the same answer.
     */
    @JvmStatic
    fun matches(throwable: Throwable?, code: Int): Boolean = hasErrorCode(throwable, code)

    @JvmStatic
    fun isErrorCode(throwable: Throwable?, code: Int): Boolean = hasErrorCode(throwable, code)

    /** The error that says the requested node or folder was deleted (the server's code 3). */
    @JvmStatic
    fun isDeletedError(throwable: Throwable?): Boolean = hasErrorCode(throwable, 3)
}
