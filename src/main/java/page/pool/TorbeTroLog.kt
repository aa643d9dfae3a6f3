/*
 * Puts the prefix before each tag, so info("Pool", m) logs under the tag "TorbeTro.Pool".
 */
package page.pool

import com.ss.android.lark.log.Log

/** The page pool's log, with its own tag prefix. */
object TorbeTroLog {
    private const val PREFIX = "TorbeTro."

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(PREFIX + tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = Log.e(PREFIX + tag, msg)

    @JvmStatic
    fun errorWithCause(tag: String, msg: String, cause: Throwable) = Log.e(PREFIX + tag, msg, cause)
}
