package logtrace

import app.report7.ModuleLogger

/**
 * Records the module, class and source line of a log line that follows.
 */
object LogLocation {
    fun record(module: String, className: String, line: String) {
        ModuleLogger.record(module, className, line)
    }

    fun mark(module: String, className: String, line: String) {
        record(module, className, line)
    }
}
