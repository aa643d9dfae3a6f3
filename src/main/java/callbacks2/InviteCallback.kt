/*
 * The result is untyped and may be null, as may the error.
 */
package callbacks2

/**
 * Told how an invite of collaborators ended: the server's invite result, or the error.
 */
interface InviteCallback {
    fun onSuccess(result: Any?)

    fun onError(error: Throwable?)
}
