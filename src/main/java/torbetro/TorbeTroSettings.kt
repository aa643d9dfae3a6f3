package torbetro

import android.os.Build
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import com.obralix.lark.platform.component.deviceperf.DevicePerfUtils
import page.pool.TorbeTroLog

/**
 * 获取PagePool配置，未下发时使用默认配置
 */
fun getConfig(): TorbeTroConfig {
    // A config that has not been delivered comes back as null. The fallback is a freshly built
    // TorbeTroConfig holding its default values.
    val config = SettingManager.getInstance().get(TorbeTroConfig::class.java)
    if (config == null) {
        return TorbeTroConfig()
    }
    return config
}

/**
 * 设备是否为PagePool的低端设备
 */
fun isLowDeviceForTorbeTro(): Boolean {
    // Below API 26 the device counts as low without reading config or perf data.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // Android 8 以下直接视为低端设备
        TorbeTroLog.e("TorbeTroConfig", "isLowDeviceForTorbeTro, sdk version is lower than 26, return true")
        return true
    }

    val config = getConfig()
    // The check compares enum ordinals. It assumes every level declared at or after LOW is weaker.
    val isLowPerfLevel = DevicePerfUtils.getPerfLevel().ordinal >= DevicePerfUtils.DevicePerfLevel.LOW.ordinal
    val minScore = config.minSupportDeviceScore
    val deviceScore = DevicePerfUtils.getPerfScore()?.overallScore
    // The score test only applies when both minScore and the device score are present. If either
    // is missing, only the perf level decides.
    val lowScore = minScore != null && deviceScore != null && deviceScore < minScore

    return isLowPerfLevel || lowScore
}
