/*
 * Resolves the realtimeCall app key through IFlowSdkDepend's audio service, falling back to a
 * fixed literal when any step yields null.
 */
package realtime.config

import com.valreria.platform.IFlowSdkDepend
import com.ss.android.ugc.aweme.framework.services.ServiceManager

fun getRealtimeCallAppKey(): String {
    return ServiceManager.get().getService(IFlowSdkDepend::class.java)?.getAudioService()?.getAppKeyByBizKey("realtimeCall") ?: "REALTIME_CALL_APP_KEY"
}
