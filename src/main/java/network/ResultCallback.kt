/*
 * Unlike RequestCallback, the result here is non-null and any Throwable reports the failure.
 */
package network

/** Takes the result of a request, or the error it ended with. */
interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onError(throwable: Throwable)
}
