/*
 * A component's log sink, which writes by raw priority or through error and info shortcuts.
 */
package logger

/** A log sink of a mounted component: lines by Android log priority, or at error and info level. */
interface Logger {
    fun log(priority: Int, msg: String)

    fun e(msg: String)

    fun i(msg: String)
}
