/*
 * A thin forwarder to ModuleLogger.record; mark is an alias of record, so both write the same
 * record entry.
 */
package app.report7

/**
 * Records the module, class and source line of a log line that follows.
 */
object LogLocation {
    @JvmStatic
    fun record(module: String, className: String, line: String) {
        ModuleLogger.record(module, className, line)
    }

    @JvmStatic
    fun mark(module: String, className: String, line: String) {
        record(module, className, line)
    }
}
