/*
 * A set of logging entry points that all funnel into write. Each form only picks the Android
 * priority: the info, debug, warn and error variants map to those levels, and log also writes at
 * info. The forms that take just a throwable use the throwable's message as the text. With
 * @JvmOverloads, Java callers get both a two-argument and a three-argument form of each method
 * that has a throwable parameter.
 */
package log3

import android.util.Log

/**
 * The documents' log: every form writes one entry through android.util.Log at the level its
 * name says, with the throwable's stack when one is given.
 */
object BearLogger {

    private fun write(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        // A null message becomes empty. If a throwable is given, its stack trace is added after a
        // newline, so it all goes in one entry.
        val text = if (tr == null) msg.orEmpty() else msg.orEmpty() + "\n" + Log.getStackTraceString(tr)
        // A null tag falls back to "BearLogger", so no line is written without a tag.
        Log.println(priority, tag ?: "BearLogger", text)
    }

    @JvmStatic
    @JvmOverloads
    fun infoTagged(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun errorTagged(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun errorTaggedWithThrowable(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun debugTagged(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.DEBUG, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun warnTagged(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.WARN, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.WARN, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun warnTaggedWithThrowable(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.WARN, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.DEBUG, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.WARN, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun log(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun infoT(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun exceptionTagged(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    /**
     * When the throwable is null, both the text and the stack are empty, so only an empty line is
     * written under the tag.
     */
    @JvmStatic
    fun errorThrowable(tag: String?, tr: Throwable?) = write(Log.ERROR, tag, tr?.message, tr)

    @JvmStatic
    fun throwable(tag: String?, tr: Throwable?) = write(Log.ERROR, tag, tr?.message, tr)

    @JvmStatic
    fun errorT(tag: String?, tr: Throwable?) = write(Log.ERROR, tag, tr?.message, tr)

    @JvmStatic
    fun eWithThrowable(tag: String?, tr: Throwable?) = write(Log.ERROR, tag, tr?.message, tr)
}
