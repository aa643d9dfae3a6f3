/*
 * Request callback that only logs failures under a caller-given tag and discards successful
 * results. Error-action and error-popup events are passed to RequestCallbackHelper, which also
 * creates the handler the callbacks run on.
 */
package vc.callback

import android.os.Handler
import com.ss.android.vc.net.request.RequestCallback
import com.ss.android.vc.net.request.RequestCallbackHelper
import com.ss.android.vc.net.request.RequestError
import log.facade.LogFacade

class VcLogCallback<T>(private val tag: String) : RequestCallback<T> {

    override fun getExecutor(): Handler {
        return RequestCallbackHelper.createHandler(this)
    }

    /**
     * A successful request produces no log and its result is dropped.
     */
    override fun onSuccess(result: T) {
    }

    override fun onError(error: RequestError) {
        LogFacade.logInfo("VcLogCallback", "[${tag}] error $error")
    }

    override fun onErrorActionInvoked(error: RequestError) {
        RequestCallbackHelper.notifyErrorActionInvoked(this, error)
    }

    override fun onErrorPopShown(error: RequestError) {
        RequestCallbackHelper.notifyErrorPopShown(this, error)
    }

    companion object
}
