/*
 * Forwards error logs to the Java logger.
 */
package videolog

/** The video component's log under the name its Kotlin callers import: hands on to [video.log.VideoLogger]. */
object VideoLogger {
    @JvmStatic
    fun error(tag: String, message: String?, error: Throwable?) {
        // A null message becomes empty text rather than "null".
        video.log.VideoLogger.error(tag, message.orEmpty(), error)
    }
}
