/*
 * Contract for logging sinks with debug, warn, error and exception-with-throwable levels.
 */
package resource.log

interface Logger2 {
    fun exception(msg: String, tr: Throwable)
    fun debug(msg: String)
    fun error(msg: String)
    fun warn(msg: String)
}
