/*
 * Decides whether thread CPU monitoring runs and returns the config to use. loadConfig takes the
 * meeting's config, replaces its `enabled` with the result of checkIsEnabled, and falls back to a
 * default instance, which is disabled, when none exists.
 */
package thread.cpu.monitor

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.vc.base.platform.impl.Logger

object MonitorConfigHelper {
    /**
     * Needs both the master flag and an AB config. A disabled AB test turns the feature on for
     * everyone; otherwise the whitelist or the device-id match decides.
     */
    private fun checkIsEnabled(config: MonitorConfig2): Boolean {
        if (!config.enabled) {
            return false
        }

        val abTestConfig = config.abTest
        if (abTestConfig != null) {
            if (!abTestConfig.enabled) {
                return true
            }

            if (abTestConfig.isInWhiteList) {
                Logger.logInfo(TAG, "[checkIsEnabled]", "User in white list")
                return true
            }

            val didList = abTestConfig.didList
            if (didList != null) {
                val deviceId = DependencyProvider.getDeviceId()
                // A shorter id has no second-to-last character to match.
                if (deviceId.length < 2) {
                    return false
                }

                // Takes the second-to-last character only, e.g. "12345" gives "4".
                val didEnd = deviceId.substring(deviceId.length - 2, deviceId.length - 1)
                for (s in didList) {
                    if (didEnd == s) {
                        Logger.logInfo(TAG, "[checkIsEnabled]", "did=$didEnd, abtest is ok")
                        return true
                    }
                }
            }
        }
        return false
    }

    fun loadConfig(): MonitorConfig2 {
        val config = MeetingManager.getInstance().getThreadMonitorConfig()?.apply {
            enabled = checkIsEnabled(this)
        }
        return config ?: MonitorConfig2()
    }

    private const val TAG = "VcThreadConfigHelper"
}
