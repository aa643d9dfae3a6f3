/*
 * Sends named events, tagged with the host app id, to the MSM service. It checks once whether the
 * MS SDK is installed, and a result of 0 is cached so later calls return at once.
 */
package sdk.msm

import caijing.service.CJServiceManager
import com.bytedance.caijing.sdk.infra.base.api.msm.MSMService
import com.bytedance.caijing.sdk.infra.base.env.CJEnv
import kotlin.jvm.JvmStatic

object MsSdkReporter {

    /**
     * -1 means not yet checked, 0 means not installed or no service, and any other value allows
     * reporting.
     */
    @Volatile
    private var msSdkCheckState = -1

    private fun checkMsSdkInstalled(): Int {
        val service = CJServiceManager.getService(MSMService::class.java)
        return service?.checkMSSDKInstalled() ?: 0
    }

    @JvmStatic
    fun reportEvent(eventName: String?) {
        try {
            if (eventName.isNullOrEmpty()) return
            if (msSdkCheckState == 0) return
            val appId = CJEnv.getHostAid()
            // Because this runs before the install check, that check waits until a host app id
            // exists.
            if (appId.isNullOrEmpty()) return

            if (msSdkCheckState == -1) {
                msSdkCheckState = checkMsSdkInstalled()
                if (msSdkCheckState == 0) return
            }

            val service = CJServiceManager.getService(MSMService::class.java)
            service?.report(eventName, CJEnv.getHostAid())
        } catch (e: Throwable) {
             // ignore
        }
    }
}
