/*
 * Base for settings link handlers: accepts every link and reports itself supported, leaving
 * handleLink to subclasses.
 */
package setting.applink

import android.content.Context
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink

abstract class SettingLinkHandler : AppLinkHandler() {

    override fun shouldHandle(context: Context?, link: AppLink?): Boolean {
        return true
    }

    override fun isSupported(): Boolean {
        return true
    }

}
