/*
 * Payment results are built only through create, which maps an internal code to a string result
 * code and lets callers add extra JSON entries afterwards.
 */
package pay

import com.android.ttcjpaysdk.base.ktextension.putSafely
import org.json.JSONObject

class PayResult private constructor(
    val resultCode: String,
    val extraInfo: JSONObject
) {
    companion object Factory {
        fun create(innerCode: Int, extraInfo: JSONObject? = null): PayResult {
            // For example, 104 yields "1", and any unlisted code such as 5 falls to "2".
            val code = when (innerCode) {
                0 -> "0"
                101 -> "3"
                104 -> "1"
                else -> "2"
            }
            return PayResult(code, extraInfo ?: JSONObject())
        }
    }

    fun putExtra(key: String, value: Any) {
        extraInfo.putSafely(key, value)
    }
}
