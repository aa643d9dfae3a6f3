package player.log

import com.ss.android.lark.log.Log
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import app.report7.ModuleLogger

class PlayerLogListener : TTVideoEngineLogListener {
    /**
     * Null messages are dropped; every other line is recorded with ModuleLogger and logged with an
     * ENGINE_LOG_ prefix.
     */
    override fun consoleLog(message: String?) {
        if (message == null) return
        // Any message containing "session" is dropped before it is recorded or written to the log.
        if (Regex("session").containsMatchIn(message)) return
        ModuleLogger.record("modules/platform-feature/playerconfig/", "LarkTTVideoEngineLogListener", "21")
        Log.i(
            "LarkTTVideoEngineLogListener",
            "ENGINE_LOG_" + message
        )
    }

    companion object LogListenerCompanion {
    }
}
