/*
 * Wraps success and error delivery so that, once cancel has been called, neither dispatchResult
 * nor dispatchError reaches the subclass handlers.
 */
package photopicker.callback

abstract class AsyncCallback<Data> {

    protected abstract fun onSuccess(data: Data)

    protected abstract fun onError(e: Throwable)


    private var cancelled = false

    fun dispatchResult(data: Data) {
        if (!cancelled) {
            onSuccess(data)
        }
    }

    fun dispatchError(e: Throwable) {
        if (!cancelled) {
            onError(e)
        }
    }

    fun cancel() {
        cancelled = true
    }

}
