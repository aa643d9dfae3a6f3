/*
 * Subclasses get either data or an error, and both parameters are nullable.
 */
package network

/** Takes the answer of one request to the server: its data, or the error. */
abstract class RequestCallback<T> {
    abstract fun onSuccess(data: T?)

    abstract fun onFailure(error: ApiError?)
}
