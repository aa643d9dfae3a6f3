/*
 * Declares a single operation through which an auth code for an app ID and scope is delivered
 * asynchronously to a callback.
 */
package passport.session

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.norriren.framework.callback.IGetDataCallback

interface SessionHandler {
    fun requestAuthCode(
        activity: Activity?,
        appId: String,
        scope: String,
        params: JSONObject,
        callback: IGetDataCallback<String?>
    )
}
