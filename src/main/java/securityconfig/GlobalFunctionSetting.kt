/*
 * Global section with one master switch, true by default. AzerothSettings holds it under the
 * "global_settings" key.
 */
package securityconfig

import com.google.gson.annotations.SerializedName
import model.ParamsBase

class GlobalFunctionSetting(
    @SerializedName("global_function_switch")
    val globalFunctionSwitch: Boolean = true
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(globalFunctionSwitch)
    }
}
