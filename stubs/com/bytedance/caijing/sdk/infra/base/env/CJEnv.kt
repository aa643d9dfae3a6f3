// Stand-in for the payment infrastructure's host environment (com.bytedance.caijing.sdk.infra):
// the running application and the host's ids and versions. The host app's ids come from the
// program (set by it); unknown ones are empty.
package com.bytedance.caijing.sdk.infra.base.env

import android.content.Context
import android.os.Build
import com.ss.android.lark.LarkApplication

object CJEnv {
    const val SDK_VERSION_NAME = "6.0.0"

    @Volatile
    private var hostAid: String = ""

    @Volatile
    private var deviceId: String = ""

    @Volatile
    private var hostUserId: String = ""

    /** The host's app id, this device's id and the signed-in user's id, as the program knows them. */
    @JvmStatic
    fun setHostInfo(aid: String?, did: String?, userId: String?) {
        hostAid = aid.orEmpty()
        deviceId = did.orEmpty()
        hostUserId = userId.orEmpty()
    }

    /** The running application's context. */
    @JvmStatic
    fun o(): Context? = runCatching { LarkApplication.instance }.getOrNull()

    @JvmStatic
    fun getHostAid(): String = hostAid

    @JvmStatic
    fun getHostAid2(): String = hostAid

    @JvmStatic
    fun getDeviceId4(): String = deviceId

    @JvmStatic
    fun getHostUserId2(): String = hostUserId

    @JvmStatic
    fun getSdkVersionName3Digit(): String = SDK_VERSION_NAME

    @JvmStatic
    fun getHostVersionCode2(): String = versionCode().toString()

    @JvmStatic
    fun getHostUpdateVersionCode2(): String = versionCode().toString()

    @Suppress("DEPRECATION")
    private fun versionCode(): Long {
        val context = o() ?: return 0L
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            0L
        }
    }
}
