package pridenex

/**
 * Declares a logger with one method per level, each taking a tag, a message and an optional
 * throwable, plus a debug switch, a loggability check and a generic log call.
 */
interface Logger2 {
    fun setDebugMode(isDebugMode: Boolean)

    fun isLoggable(): Boolean

    fun v(tag: String, message: String, throwable: Throwable?)

    fun d(tag: String, message: String, throwable: Throwable?)

    fun i(tag: String, message: String, throwable: Throwable?)

    fun w(tag: String, message: String, throwable: Throwable?)

    fun e(tag: String, message: String, throwable: Throwable?)

    /**
     * The default body does nothing, so implementers may ignore configuration.
     */
    fun setConfig(config: LogConfig2) {}

    fun log(
        priority: Long,
        level: Long,
        tag: String?,
        entry: LogEntry?
    )
}
