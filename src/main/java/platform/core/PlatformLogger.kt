package platform.core

import android.util.Log
import com.valrorel.kmp.common.platform.PlatformLoggerLevel

/**
 * Maps each PlatformLoggerLevel to the matching android.util.Log call.
 */
internal class PlatformLogger {
    fun log(
        level: PlatformLoggerLevel,
        tag: String,
        message: String
    ) {
        // The when is exhaustive over the enum, so adding a level forces a new branch here.
        when (level) {
            PlatformLoggerLevel.DEBUG -> Log.d(tag, message)
            PlatformLoggerLevel.INFO -> Log.i(tag, message)
            PlatformLoggerLevel.WARN -> Log.w(tag, message)
            PlatformLoggerLevel.ERROR -> Log.e(tag, message)
        }
    }
}
