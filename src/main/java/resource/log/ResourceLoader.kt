/*
 * Process-wide facade that prefixes each message with "[ResourceLoader]" and forwards it to a
 * swappable Logger2.
 */
package resource.log

/**
 * 该类已经废弃，请使用HybridLogger进行日志打印
 */
@Deprecated(message = "该类已经废弃，请使用HybridLogger进行日志打印")
object ResourceLoader {
    /**
     * Messages are dropped until setLogger installs a sink.
     */
    private var logger: Logger2 = DefaultLogger()
    fun debug(msg: String) {
        logger.debug("[ResourceLoader] $msg")
    }

    fun error(msg: String) {
        logger.error("[ResourceLoader] $msg")
    }

    fun exception(msg: String, tr: Throwable) {
        logger.exception("[ResourceLoader] $msg", tr)
    }

    fun debugPreload(msg: String) {
        logger.debug("[ResourceLoader] PreloadV2 $msg")
    }

    /**
     * Null is ignored, so logger is never null.
     */
    fun setLogger(newLogger: Logger2?) {
        if (newLogger == null) {
            return
        }
        logger = newLogger
    }

    fun warn(msg: String) {
        logger.warn("[ResourceLoader] $msg")
    }
}
