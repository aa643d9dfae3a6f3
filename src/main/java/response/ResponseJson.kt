/*
 * Serializes a code, a message and an extra string into JSON object text, with the message and
 * extra defaulting to empty.
 */
package response

import com.android.ttcjpaysdk.base.ktextension.putSafely
import org.json.JSONObject

object ResponseJson {

    fun buildJson(code: String, msg: String = "", extra: String = ""): String {
        return JSONObject().run {
            putSafely("code", code)
            putSafely("msg", msg)
            putSafely("extra", extra)
            this
        }.toString()
    }
}
