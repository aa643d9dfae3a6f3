/*
 * Handles the "ccm.log" bridge call by sending a page's message to BearLogger at the requested
 * level and tag. Every message passes through the overridable formatMessage before it is logged,
 * and the call always answers success.
 */
package app.dalnelio.common

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString
import log3.BearLogger

/**
 * Bridge method "ccm.log": writes a page's log line (params `level`: debug, info, warn or error,
 * default info; `tag`; `message`) to the program's log, as [formatMessage] shapes it.
 */
open class CcmLogMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.log"

    /**
     * Returns the message unchanged; subclasses override it to rewrite every logged line.
     */
    open fun formatMessage(message: String): String = message

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        // An empty tag is logged under "CcmLynx".
        val tag = params.optString("tag").ifEmpty { "CcmLynx" }
        val message = formatMessage(params.optString("message"))
        // Any other level, including an empty one, logs at info; for example, "verbose" goes to
        // infoTagged.
        when (params.optString("level")) {
            "debug" -> BearLogger.debugTagged(tag, message)
            "warn" -> BearLogger.warnTagged(tag, message)
            "error" -> BearLogger.errorTagged(tag, message)
            else -> BearLogger.infoTagged(tag, message)
        }
        onSuccess(callback, emptyMap())
    }
}
