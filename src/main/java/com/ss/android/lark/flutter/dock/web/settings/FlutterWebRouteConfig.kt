/*
 * App setting under the key flutter_web_route_patterns. parseConfig turns its payload into the
 * shared bizConfigs map of per-business WebRouteConfig, and register requests the setting from
 * MGCommon.Settings.
 */
package com.ss.android.lark.flutter.dock.web.settings

import com.google.gson.Gson
import com.ss.android.lark.appsetting.annotation.AppConfig
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import org.json.JSONObject

@AppConfig(parse = "parseConfig", key = "flutter_web_route_patterns")
class FlutterWebRouteConfig {
    companion object {
        fun register() {
            MGCommon.Settings.getSetting(FlutterWebRouteConfig::class.java)
        }

        var bizConfigs = HashMap<String, WebRouteConfig>()
    }

    /**
     * Each top-level key is a business name whose value is read as JSON text and parsed by Gson.
     * Parsed entries overwrite same-named ones and keys absent from the payload are kept. After a
     * parse error, entries stored before it remain.
     */
    fun parseConfig(data: String) {
        try {
            ZaltazaLog.logInfoWithTag("FlutterWeb", "FlutterWebRouteConfig: $data")
            with(JSONObject(data)) {
                for (bizName in keys()) {
                    val obj = optString(bizName)
                    val config = Gson().fromJson<WebRouteConfig>(obj, WebRouteConfig::class.java)  // 获取每个业务的配置
                    bizConfigs[bizName] = config
                }
            }
        } catch (e: Exception) {
            ZaltazaLog.logError(e.toString())
        }
    }

}
