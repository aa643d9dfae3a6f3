/*
 * Turns a raw body into a SimpleRequestResult; a missing code becomes null and a missing msg
 * becomes an empty string.
 */
package app.net.error

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.net.SimpleRequestResult
import org.json.JSONObject

/**
 * Parses the server's plain answer `{"code": .., "msg": ..}`; a body that is not such an object
 * ends the request with the parse error.
 */
class NetRequestInterceptor : NetService.NetResult<SimpleRequestResult> {
    override fun parse(data: String): SimpleRequestResult {
        // getInt below also throws when code is present but is not a number, such as the string x.
        val json = JSONObject(data)
        return SimpleRequestResult(
            if (json.has("code")) json.getInt("code") else null,
            json.optString("msg", ""),
        )
    }
}
