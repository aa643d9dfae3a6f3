/*
 * Routes a message to the logger call that matches a log level, defaulting to INFO, and offers a
 * direct INFO shortcut.
 */
package passport.container

import com.ss.android.lark.log.LogLevel
import com.ss.android.lark.log.Logger

object LogUtils {

    fun log(
        logger: Logger,
        tag: String,
        msg: String?,
        level: LogLevel = LogLevel.INFO
    ) {
        // Any level not matched here goes to the verbose call.
        when (level) {
            LogLevel.INFO -> logger.i(tag, msg)
            LogLevel.DEBUG -> logger.d(tag, msg)
            LogLevel.ERROR -> logger.e(tag, msg)
            LogLevel.WARN -> logger.w(tag, msg)
            else -> logger.v(tag, msg)
        }
    }

    fun info(
        logger: Logger,
        tag: String,
        msg: String?
    ) {
        logger.i(tag, msg)
    }

}
