package app.bridge.result

import org.json.JSONObject

/** A bridge call's outcome: its code (1 success, 0 error), the data and the message for the page. */
class BridgeResult2(
    val code: Int,
    val data: JSONObject? = null,
    val message: String? = null,
)
