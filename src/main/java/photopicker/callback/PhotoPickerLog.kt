/*
 * Routes the picker's log calls through one Logger2 instance held in the companion, so debug,
 * error and info forward to its d, e and i. The default instance reports each error and info call
 * to ModuleLogger first and then writes the message to Log.
 */
package photopicker.callback

import app.report7.ModuleLogger
import com.ss.android.lark.log.Log

class PhotoPickerLog {

    companion object {

        private var logger: Logger2 = object : Logger2 {
            override fun e(tag: String, msg: String) {
                ModuleLogger.d("modules/platform-feature/photo-picker/", "PPLog\$Companion\$sLog\$1", "29")
                Log.e(tag, msg)
            }

            override fun i(tag: String, msg: String) {
                ModuleLogger.d("modules/platform-feature/photo-picker/", "PPLog\$Companion\$sLog\$1", "21")
                Log.i(tag, msg)
            }

            // Empty body, so debug messages sent through this default logger are dropped.
            override fun d(tag: String, msg: String) {}
        }

        fun getLogger() = logger

        fun debug(tag: String, msg: String) {
            getLogger().d(tag, msg)
        }

        fun error(tag: String, msg: String) {
            getLogger().e(tag, msg)
        }

        fun info(tag: String, msg: String) {
            getLogger().i(tag, msg)
        }
    }

    interface Logger2 {
        fun d(tag: String, msg: String)
        fun e(tag: String, msg: String)
        fun i(tag: String, msg: String)
    }

}
