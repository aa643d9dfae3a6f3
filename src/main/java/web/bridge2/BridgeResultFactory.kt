/*
 * Converts a BridgeResult2 into the SDK's BridgeResult by copying its code, data and message.
 */
package web.bridge2

import app.bridge.result.BridgeResult2
import com.bytedance.sdk.bridge.model.BridgeResult

fun BridgeResult.Companion.toBridgeResult(result: BridgeResult2): BridgeResult {
    return BridgeResult().apply {
        setCode(result.code)
        setData(result.data)
        setMessage(result.message)
    }
}
