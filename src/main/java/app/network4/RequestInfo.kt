package app.network4

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** A passport request as it is sent: where, what, in which flow; it can be cancelled. */
open class RequestInfo(
    var uniContext: UniContext?,
    var melbeBexPayload: MelbeBexPayload,
    var method: String,
    var path: String,
    val requestBody: MutableMap<String, Any?>
) {
    var traceId: String? = null

    /** The domain the request goes to; null for the default passport domain. */
    var host: String? = null

    var isSecure: Boolean = false
    var needAuth: Boolean = false

    @Volatile
    var isCanceled: Boolean = false
        private set

    /** The answer of a cancelled request reaches no callback. */
    fun cancel() {
        isCanceled = true
    }
}
