/*
 * Logs a tag and a message at one of four levels: i, w, e and d.
 */
package telemetry

interface Logger2 {
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun d(tag: String, msg: String)
}
