/*
 * Callback that receives a web content request's outcome, either a result or an error.
 */
package web.content

interface WebContentCallback {
    /**
     * The result may be null, so implementations must handle that case.
     */
    fun onResult(result: String?)
    fun onError(error: String)
}
