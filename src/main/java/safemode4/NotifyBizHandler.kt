/*
 * Reads bizName and info from JSON and, when SettingsManager.plugins holds a plugin under bizName,
 * sets that plugin's key to info. The input JSON is returned whether or not a plugin matched. Null
 * comes back only for null input or a thrown exception.
 */
package safemode4

import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import app.report7.ModuleLogger
import com.norriren.component.safemode.v2.settings.SettingsManager
import zenroza.ZenroZa

class NotifyBizHandler : SafeModeHandler {

    companion object{
        private const val SAFE_MODE_LOG_TAG = "safe_mode_2_0_NotifyBiz"
    }

    override fun handle(json: String?): String? {
        return kotlin.runCatching {
            if (json == null){
                return@runCatching null
            }
            val jsonObj = JSON.parseObject(json)
            val bizName = jsonObj.getString("bizName")
            val info = jsonObj.getString("info")
            val plugin = SettingsManager.plugins[bizName]
            if (plugin != null){
                (plugin as ZenroZa).key = info
            }

            return@runCatching json
        }.getOrElse {
            ModuleLogger.d("modules/platform-feature/safemode/", "NotifyBiz", "28")
            Log.e(SAFE_MODE_LOG_TAG, it.message)
            null
        }
    }

    override fun name(): String {
        return "NotifyBiz"
    }
}
