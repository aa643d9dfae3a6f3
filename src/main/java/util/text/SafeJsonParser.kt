/*
 * Parses text into a fastjson array and never throws.
 */
package util.text

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

object SafeJsonParser {
    @JvmStatic
    fun parseJsonArray(jsonStr: String): JSONArray {
        return try {
            JSON.parseArray(jsonStr)
        } catch (throwable: Throwable) {
            // Errors and a null result both yield an empty JSONArray.
            null
        } ?: JSONArray()
    }
}
