/*
 * Daily report section holding a single switch that defaults to enabled when built without
 * arguments.
 */
package securityconfig

import com.google.gson.annotations.SerializedName
import model.ParamsBase

class DailyReportSetting(
    @SerializedName("enabled")
    val enabled: Boolean = true
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(enabled)
    }
}
