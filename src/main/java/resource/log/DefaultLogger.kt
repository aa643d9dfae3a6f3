/*
 * Logger2 implementation whose every method ignores its arguments and does nothing.
 */
package resource.log

class DefaultLogger : Logger2 {
    override fun exception(msg: String, tr: Throwable) {}
    override fun debug(msg: String) {}
    override fun error(msg: String) {}
    override fun warn(msg: String) {}
}
