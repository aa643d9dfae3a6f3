package com.norriren.framework.callback

import com.norriren.framework.callback.Entity.ErrorResult

/**
 * A data callback whose results are handled on the main thread: [onSuccess] and [onError], from
 * any thread, reach [onSuccessed] and [onErrored] there.
 */
abstract class UIGetDataCallback<T> : IGetDataCallback<T> {
    abstract fun onErrored(error: ErrorResult?)

    abstract fun onSuccessed(data: T?)

    override fun onError(err: ErrorResult?) {
        UICallbackExecutor.execute { onErrored(err) }
    }

    override fun onSuccess(data: T?) {
        UICallbackExecutor.execute { onSuccessed(data) }
    }
}
