/*
 * Builds the scene/location parameter map for route reports. It returns both entries only when
 * both values are non-empty, and otherwise logs and returns an empty map.
 */
package route.report

import android.text.TextUtils
import kotlin.jvm.JvmStatic
import log3.BearLogger

object RouteReport {

    /**
     * 将scene、location参数转为Map
     *
     * @return Map<String, String> scene、location参数Map
     */
    @JvmStatic
    fun buildReportParams(scene: String, location: String): Map<String, String> {
        val dataMap = hashMapOf<String, String>()
        // TextUtils.isEmpty counts null and "" as empty. For example, scene "home" with location
        // "" gives {}.
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(location)) {
            BearLogger.infoTagged("RouteReport", "empty scene or location")
            return dataMap
        }
        dataMap["scene"] = scene
        dataMap["location"] = location
        return dataMap
    }
}
