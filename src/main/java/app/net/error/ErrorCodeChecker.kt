/*
 * Walks a throwable's cause chain to the first server error and returns its code, else NO_CODE.
 * hasErrorCode compares that result with the given code.
 */
package app.net.error

import com.bytedance.ee.bear.contract.NetService

/** Reads the server's error code out of a request's failure. */
object ErrorCodeChecker {
    const val NO_CODE = -1

    /**
     * The code of the server error that [throwable] is or was caused by; [NO_CODE] when the failure
     * carries none (a network or HTTP failure, or any other exception).
     */
    @JvmStatic
    fun getErrorCode(throwable: Throwable?): Int {
        var current = throwable
        while (current != null) {
            // Example: an IOException caused by a ServerErrorException with code 4 gives 4.
            if (current is NetService.ServerErrorException) return current.code
            // A throwable that is its own cause would make the walk loop forever, so the walk
            // stops there.
            if (current.cause === current) break
            current = current.cause
        }
        return NO_CODE
    }

    @JvmStatic
    fun hasErrorCode(throwable: Throwable?, code: Int): Boolean = getErrorCode(throwable) == code
}
