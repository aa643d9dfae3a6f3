/*
 * Parses the body as JSON and turns a non-zero code into a ServerErrorException carrying that
 * code, the msg field and the raw text.
 */
package net;

import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.contract.net.DefaultResponse;

import org.json.JSONObject;

/**
 * Reads a documents API response: a non-zero "code" in its body is the server's error, anything
 * else is handed on whole as a {@link DefaultResponse}.
 */
public class NetErrorConfig implements NetService.NetResult<DefaultResponse> {
    @Override
    public DefaultResponse parse(String data) throws Exception {
        JSONObject body = new JSONObject(data);
        // A body without a code field reads as 0 and passes, while a body that is not a JSON
        // object has already thrown JSONException.
        int code = body.optInt("code", 0);
        if (code != 0) {
            throw new NetService.ServerErrorException(code, body.optString("msg"), data);
        }
        return new DefaultResponse(data);
    }
}
