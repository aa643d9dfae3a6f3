/*
 * Gson-mapped switching rules: new-user duration and times default to 0, the old-user and
 * per-launch booleans default to false; getObjects passes all four in declaration order.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class SwitchConfig (
        @SerializedName("new_user_switch_duration") val newUserSwitchDuration: Int = 0,
        @SerializedName("new_user_switch_times") val newUserSwitchTimes: Int = 0,
        @SerializedName("old_user_should_switch") val oldUserShouldSwitch: Boolean = false,
        @SerializedName("force_switch_each_launch") val forceSwitchEachLaunch: Boolean = false,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(newUserSwitchDuration, newUserSwitchTimes, oldUserShouldSwitch,forceSwitchEachLaunch)
    }
}
