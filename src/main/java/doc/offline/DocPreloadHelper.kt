/*
 * Routes failure answers for offline bridge calls to PelraViaBridgeUtil.callbackFailure, passing
 * message, data and callback unchanged.
 */
package doc.offline

import pelravia.PelraViaBridgeUtil
import web.BridgeCallback

/** Answers a document's offline bridge calls. */
object DocPreloadHelper {
    /** Answers the call as failed, with [message] and the detail [data]. */
    @JvmStatic
    fun reportFailure(message: String, data: String?, callback: BridgeCallback?) {
        PelraViaBridgeUtil.callbackFailure(message, data, callback)
    }
}
