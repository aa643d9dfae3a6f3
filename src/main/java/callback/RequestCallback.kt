/*
 * A failure arrives as a code and message rather than a throwable.
 */
package callback

/** The answer of a request: the data, or the error's code and message. */
interface RequestCallback<T> {
    fun onSuccess(data: T)

    fun onError(code: Int, msg: String)
}
