/*
 * Implements SessionHandler with a body that does nothing.
 */
package passport.session

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.passportc.dwarf.UserScope

@UserScope
class SessionHandlerImpl : SessionHandler {
    /**
     * Returns Unit at once and never invokes the callback, so no auth code or error is ever
     * delivered.
     */
    override fun requestAuthCode(
        activity: Activity?,
        appId: String,
        scope: String,
        params: JSONObject,
        callback: IGetDataCallback<String?>
    ) = Unit
}
